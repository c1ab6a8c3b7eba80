package app.deeplink

import android.net.Uri
import app.itemnumber.UrlItemNumberExtractor
import app.route.Route
import app.urlroute.PdpUrlRouteHandler
import app.urlroute.PlpUrlRouteHandler
import kotlinx.coroutines.runBlocking
import navigation.tabs.Tab
import navigation.tabs.TabResolver
import navigation3.NavigationManager
import navigation3.Navigator
import navigation3.PageType
import navigation3.Screen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import product.category.ProductCategory

/** A link is parsed into a Route, and a route handler opens its Screen in the current tab. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DeepLinkRoutingTest {

    private val manager = NavigationManager(Tab.entries, Navigator(), Tab.Home)
    private val handlers = listOf(PdpUrlRouteHandler(manager, TabResolver()), PlpUrlRouteHandler(manager, TabResolver()))
    private val products = ProductLinkHandler(UrlItemNumberExtractor())

    private fun open(route: Route): Screen = runBlocking {
        handlers.first { it.handle(route, false) }
        manager.backStacks.value.getValue(manager.currentTab.value).last()
    }

    @Test
    fun productLinkOpensTheProductPage() = runBlocking {
        val route = products.resolve(Uri.parse("https://shop.example/style/st123/045-6162#x"), false)
        assertEquals(Route.PdpRoute("0456162", "", ProductCategory.PRODUCT), route)
        val screen = open(route!!) as Screen.ProductDetailScreen
        assertEquals("0456162", screen.itemNumber)
        assertEquals(ProductCategory.PRODUCT, screen.itemType)
    }

    @Test
    fun searchAndCategoryLinksOpenProductLists() = runBlocking {
        val keyword = SearchLinkHandler().resolve(Uri.parse("https://shop.example/search?w=shoes"), false)
        assertEquals(Route.PlpRoute.PlpKeywordRoute("shoes"), keyword)
        val list = open(keyword!!) as Screen.ProductListScreen
        assertEquals("shoes" to PageType.Keyword, list.criteriaUrl to list.searchType)

        val category = CategoryPathMatcher().resolve(Uri.parse("https://shop.example/category/women-dresses"), false)
        assertEquals(Route.PlpRoute.PlpCategoryRoute("/category/women-dresses"), category)
        assertEquals(PageType.Category, (open(category!!) as Screen.ProductListScreen).searchType)

        assertEquals(Route.SaleRoute.SaleListingRoute("/sale/women"), SaleLinkHandler().resolve(Uri.parse("https://shop.example/SALE/women"), false))
    }

    @Test
    fun aSearchLinksKeywordEndsAtTheNextParameter() = runBlocking {
        val route = SearchLinkHandler().resolve(Uri.parse("https://shop.example/search?w=h%26m&af=brand:nike&sort=price"), false)
        assertEquals(Route.PlpRoute.PlpKeywordRoute("h&m"), route)
        // A later parameter whose name ends in w is not the keyword.
        assertEquals(Route.PlpRoute.PlpKeywordRoute("dress"), SearchLinkHandler().resolve(Uri.parse("https://shop.example/search?w=dress&view=grid"), false))
    }

    @Test
    fun itemCodesAndUnknownPaths() = runBlocking {
        assertEquals(ProductCategory.GIFTCARD, (products.resolve(Uri.parse("https://shop.example/g00123s1"), false) as Route.PdpRoute).itemType)
        assertEquals(ProductCategory.DRANOTO, (products.resolve(Uri.parse("https://shop.example/p?itemNumber=e00456s1"), false) as Route.PdpRoute).itemType)
        assertFalse(ProductLinkHandler.isItemCode("/g001234s1", "g"))
        assertNull(products.resolve(Uri.parse("https://shop.example/stores"), false))
        // Only the phone scheme, not every link with a scheme, is a telephone route.
        assertFalse(DocumentMatcher().matches(Uri.parse("https://shop.example/stores")))
        assertTrue(DocumentMatcher().matches(Uri.parse("https://shop.example/docs/terms.v2.pdf")))
    }
}
