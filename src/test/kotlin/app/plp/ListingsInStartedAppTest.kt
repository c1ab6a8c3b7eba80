package app.plp

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import appcontrol.FeatureFlags
import java.util.concurrent.TimeUnit
import navigation3.NavigationManager
import navigation3.Screen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import testing.click
import testing.nodes

/** The screen on top of the current tab's back stack in the started app. */
private fun topScreen(): Screen {
    val navigation = GlobalContext.get().getScope(FeatureFlags.getRealmOrDefault().name).get<NavigationManager>()
    return navigation.backStacks.value.getValue(navigation.currentTab.value).last()
}

private fun style(id: String, title: String, productNo: String) =
    """{"id":"$id","styleNo":"$id","title":"$title","brand":"Welnevio","price":30.0,"variants":[{"productNo":"$productNo","title":"$title","price":30.0}]}"""

/** A keyword list of two pages: the grid's last tile fetches the second page, whose tile joins the first. */
@RunWith(RobolectricTestRunner::class)
class ProductListPagingInStartedAppTest : SearchInStartedApp() {
    override fun results(query: String): String {
        val page = if ("page=2" in query) 2 else 1
        return """{"success":true,"responseCode":200,"results":{"title":"Red","pagination":{"totalItems":2,"currentPage":$page,"totalPages":2},
            "styles":[${if (page == 1) style("s1", "Red dress", "123-456") else style("s2", "Red skirt", "654-321")}]}}"""
    }

    @Test
    fun theGridsLastTileFetchesTheNextPage() {
        val root = openSearch()
        val shown = awaitText(root, "Red skirt")
        assertTrue(shown.toString(), shown.containsAll(listOf("Red dress", "Red skirt")))
        assertEquals(listOf("w=red", "w=red&page=2"), searched)
    }
}

/** A sale link opens the sale's product list, searched on the site search by the sale's path, under the sale's search bar. */
@RunWith(RobolectricTestRunner::class)
class SaleLinkInStartedAppTest : SearchInStartedApp() {
    @Test
    fun aSaleLinkShowsTheSalesListing() {
        val root = openSearch("https://shop.example/sale/summer")
        assertTrue(texts(root).toString(), texts(root).containsAll(listOf("Red dress", "Search sale")))
        assertEquals("/sale/summer", (topScreen() as Screen.ProductListScreen).criteriaUrl)
        assertEquals(listOf("/api/sale/summer"), paths)
        assertTrue(queries.toString(), queries.single().startsWith("sort="))
    }
}

/** A search without results shows the no-results state, whose Back button leaves the list. */
@RunWith(RobolectricTestRunner::class)
class NoResultsInStartedAppTest : SearchInStartedApp() {
    override fun results(query: String) =
        """{"success":true,"responseCode":200,"results":{"title":"Red","pagination":{"totalItems":0,"currentPage":1,"totalPages":0},"styles":[]}}"""

    @Test
    fun noResultsShowsTheEmptyStateAndBackLeavesTheList() {
        val root = openSearch(shows = "No results")
        assertTrue(texts(root).toString(), texts(root).containsAll(listOf("No results", "Try another search or fewer filters")))
        assertTrue(topScreen() is Screen.ProductListScreen)
        click(root, "Back")
        repeat(10) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS) }
        assertTrue(topScreen().toString(), topScreen() !is Screen.ProductListScreen)
    }
}

/** A style of two colour ways: its tile pages through their images over the colour way slider, and opens the colour way shown. */
@RunWith(RobolectricTestRunner::class)
class ColourWaysInStartedAppTest : SearchInStartedApp() {
    override fun results(query: String) = """{"success":true,"responseCode":200,"results":{"title":"Red","pagination":{"totalItems":1,"currentPage":1,"totalPages":1},
        "styles":[{"id":"s1","styleNo":"s1","title":"Dress","brand":"Welnevio","price":30.0,"variants":[
        {"productNo":"123-456","title":"Dress","price":30.0,"medias":["$local/red.jpg"]},
        {"productNo":"123-457","title":"Dress","price":35.0,"medias":["$local/blue.jpg"]}]}]}}"""

    @Test
    fun aTileSwipesToItsSecondColourWayAndOpensIt() {
        val root = openSearch(shows = "Dress")
        fun tagged(tag: String) = nodes(root).filter { it.config.getOrNull(SemanticsProperties.TestTag) == tag }
        assertEquals(1, tagged("ColourwaySliderImage1").size)
        assertTrue(texts(root).toString(), texts(root).none { "35" in it })

        val pager = tagged("plp-item-images").single()
        generateSequence(pager) { it.parent }.first { it.config.getOrNull(SemanticsActions.PageRight) != null }
            .config[SemanticsActions.PageRight].action!!.invoke()
        repeat(60) { if (tagged("SelectedColourwaySliderIndicator1").isEmpty()) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); texts(root) } }
        assertEquals(1, tagged("SelectedColourwaySliderIndicator1").size)
        assertTrue(texts(root).toString(), texts(root).any { "35" in it })

        click(root, "Dress")
        repeat(10) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS) }
        assertEquals("123-457", (topScreen() as Screen.ProductDetailScreen).itemNumber)
    }
}

/** A category link opens the category's product list, searched on the site search by its path. */
@RunWith(RobolectricTestRunner::class)
class CategoryLinkInStartedAppTest : SearchInStartedApp() {
    @Test
    fun aCategoryLinkShowsTheCategorysListing() {
        val root = openSearch("https://shop.example/shop/women-dresses")
        assertTrue(texts(root).toString(), "Red dress" in texts(root))
        val screen = topScreen() as Screen.ProductListScreen
        assertEquals("/shop/women-dresses" to navigation3.PageType.Category, screen.criteriaUrl to screen.searchType)
        assertEquals(listOf("/api/shop/women-dresses"), paths)
    }
}

/**
 * A category link's filters in the site's underscore form (`filters=code-value_...`) go into the category's
 * search as its af filters; a sort or page among them is left out, the link's own sort is kept.
 */
@RunWith(RobolectricTestRunner::class)
class FilteredCategoryLinkInStartedAppTest : SearchInStartedApp() {
    @Test
    fun aCategoryLinksFiltersGoIntoItsSearch() {
        openSearch("https://shop.example/shop/women-dresses?filters=colour-red_colour-blue_sort-name&sort=price")
        assertEquals(listOf("af=colour:red%20colour:blue"), searched)
        assertEquals("price", queries.single().substringAfter("&sort=").substringBefore("&"))
        assertEquals(listOf("/api/shop/women-dresses"), paths)
    }
}
