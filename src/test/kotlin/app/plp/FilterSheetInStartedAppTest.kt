package app.plp

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import testing.click
import testing.nodes

/** The filter sheet in the started app: its Clear/Done row stays above the tab bar, and Done shows the filtered list. */
@RunWith(RobolectricTestRunner::class)
class FilterSheetDoneInStartedAppTest : SearchInStartedApp() {
    @Test
    fun doneSitsAboveTheTabBarAndShowsTheFilteredList() {
        val root = openSearch()
        if ("FILTER" in texts(root)) click(root, "FILTER")
        awaitText(root, "Nike (2)")
        click(root, "Nike (2)")
        repeat(30) { if (searched.size < 2) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); Thread.sleep(20) } }
        assertEquals(listOf("w=red", "w=red&af=brand:nike"), searched)
        awaitText(root, "Done")

        fun tagged(prefix: String) = nodes(root).filter { it.config.getOrNull(SemanticsProperties.TestTag)?.startsWith(prefix) == true }
        val done = tagged("plp-filter-done").single().boundsInRoot
        val tabBarTop = tagged("tab_").minOf { it.boundsInRoot.top }
        assertTrue("Done $done, tab bar at $tabBarTop", done.bottom <= tabBarTop)

        click(root, "Done")
        val shown = awaitText(root, "Red dress")
        assertTrue(shown.toString(), "Red dress" in shown)
        assertFalse(tagged("plp-filter-sheet").isNotEmpty())
        assertEquals(listOf("w=red", "w=red&af=brand:nike"), searched)
    }
}
