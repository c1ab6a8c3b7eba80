package app.plp

import android.view.View
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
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

/**
 * The size filter in the started app: the filter sheet's Size heading lists only the sizes, each size
 * tapped is ticked and goes into the next search beside the ones in force (even while the last search
 * is still on its way), and a size tapped again comes off.
 */
@RunWith(RobolectricTestRunner::class)
class SizeFilterInStartedAppTest : SearchInStartedApp() {
    override val facets = """"facets":[
        {"title":"Colour","code":"colour","facetItems":[{"code":"red","count":5,"title":"Red"}]},
        {"title":"Size","code":"size","facetItems":[{"code":"10","count":4,"title":"10"},{"code":"12","count":1,"title":"12"}]}]"""

    /** Lets the app run until [done] holds (20 s at most). */
    private fun waitUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < deadline) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); Thread.sleep(20) }
        assertTrue("condition not met in time", done())
    }

    /** Whether the checkbox in the row of [text] is ticked. */
    private fun ticked(root: View, text: String): Boolean {
        texts(root)
        val row = nodes(root).first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }.parent!!
        return all(row).any { it.config.getOrNull(SemanticsProperties.ToggleableState) == ToggleableState.On }
    }

    @Test
    fun sizesAddToTheSearchAndComeOffAgain() {
        val root = openSearch()
        if ("FILTER" in texts(root)) click(root, "FILTER")
        waitUntil { "Size" in texts(root) }
        click(root, "Size")
        waitUntil { "Red (5)" !in texts(root) }
        assertTrue(texts(root).toString(), texts(root).containsAll(listOf("10 (4)", "12 (1)")))

        // The second size is tapped as soon as the first one's search has gone, before its results come.
        click(root, "10 (4)")
        waitUntil { searched.size >= 2 }
        click(root, "12 (1)")
        waitUntil { searched.size >= 3 && ticked(root, "10 (4)") && ticked(root, "12 (1)") }
        click(root, "10 (4)")
        waitUntil { searched.size >= 4 && !ticked(root, "10 (4)") && ticked(root, "12 (1)") }
        assertEquals(listOf("w=red", "w=red&af=size:10", "w=red&af=size:10%20size:12", "w=red&af=size:12"), searched)
    }
}
