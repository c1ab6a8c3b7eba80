package app.plp

import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import testing.all
import testing.click
import testing.nodes

/** Lets the app run until [count] searches have been sent (or three seconds pass). */
private fun SearchInStartedApp.awaitSearches(count: Int) =
    repeat(30) { if (queries.size < count) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); Thread.sleep(20) } }

/** The price slider in the filter sheet: a range chosen on it goes into the next search as the minprice and maxprice filters. */
@RunWith(RobolectricTestRunner::class)
class PriceFilterInStartedAppTest : SearchInStartedApp() {
    override val facets = """"facets":[],"showPriceSlider":true,"prices":{"minimumPrice":10,"maximumPrice":100}"""

    @Test
    fun aPriceRangeSendsTheNextSearchWithItsBounds() {
        val root = openSearch()
        click(root, if ("FILTER" in texts(root)) "FILTER" else "All")
        awaitText(root, "Reset")
        val thumbs = nodes(root).filter { it.config.getOrNull(SemanticsProperties.TestTag) == "plp-filter-price-slider" }
            .flatMap { all(it) }.filter { it.config.getOrNull(SemanticsActions.SetProgress) != null }
        // The start thumb moves to 20; letting go sends the range.
        thumbs.first().config[SemanticsActions.SetProgress].action!!.invoke(20f)
        awaitSearches(2)
        assertEquals(listOf("w=red", "w=red&af=minprice:20%20maxprice:100"), searched)

        // Reset gives the whole range again, which takes the price off.
        click(root, "Reset")
        awaitSearches(3)
        assertEquals("w=red", searched.last())
    }
}

/** The sort sheet: an order chosen there goes into the next search. */
@RunWith(RobolectricTestRunner::class)
class SortInStartedAppTest : SearchInStartedApp() {
    override val facets = """"facets":[],"query":{"sort":"price","sortFriendlyValue":"Price: Low to High"}"""

    /** The views of every window shown (the sort sheet has its own). */
    private fun windows(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        return (views.get(global.getMethod("getInstance").invoke(null)) as List<View>).toList()
    }

    @Test
    fun aSortOrderSendsTheNextSearchWithIt() {
        val root = openSearch()
        click(root, "SORT")
        var sheet: View? = null
        repeat(30) {
            if (sheet == null) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
                sheet = windows().firstOrNull { it !== root && "Price: Low to High" in texts(it) }
            }
        }
        click(sheet!!, "Price: Low to High")
        awaitSearches(2)
        assertEquals(listOf("sort=", "sort=price"), queries.map { query -> query.split("&").first { it.startsWith("sort=") } })
    }
}

/**
 * The price filter's min and max menus, where the results ask for no slider: the min menu offers the
 * steps of 250 below the max, a chosen min goes into the next search with the max in force, and the
 * sheet's Clear takes every filter off.
 */
@RunWith(RobolectricTestRunner::class)
class PriceMenusInStartedAppTest : SearchInStartedApp() {
    override val facets = """"facets":[],"showPriceSlider":false,"prices":{"minimumPrice":0,"maximumPrice":1100}"""

    @Test
    fun aChosenMinSendsTheRangeAndClearTakesItOff() {
        /** Lets the app run until [done] holds (20 s at most). */
        fun await(done: () -> Boolean) {
            val deadline = System.currentTimeMillis() + 20_000
            while (!done() && System.currentTimeMillis() < deadline) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); Thread.sleep(20) }
        }
        val root = openSearch()
        click(root, if ("FILTER" in texts(root)) "FILTER" else "All")
        await { "Max" in texts(root) }
        // The min menu stays shut until its field (the min in force, £0) is tapped.
        assertTrue(texts(root).toString(), "£250" !in texts(root))
        nodes(root).first { it.config.getOrNull(SemanticsProperties.EditableText)?.text == "£0" }.config[SemanticsActions.OnClick].action!!.invoke()
        await { testing.windows().any { "£1,000" in texts(it) } }
        val menu = testing.windows().first { "£1,000" in texts(it) }
        val shown = texts(menu)
        assertTrue(shown.toString(), shown.containsAll(listOf("£0", "£250", "£500", "£750", "£1,000")))
        assertTrue(shown.toString(), "£1,100" !in shown)

        click(menu, "£250")
        await { searched.size >= 2 }
        assertEquals(listOf("w=red", "w=red&af=minprice:250%20maxprice:1100"), searched)

        click(root, "Clear")
        await { searched.size >= 3 }
        assertEquals(listOf("w=red", "w=red&af=minprice:250%20maxprice:1100", "w=red"), searched)
    }
}
