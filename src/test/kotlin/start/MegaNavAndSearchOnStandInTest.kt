package start

import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer

/**
 * The Search tab on the stand-in: the mega-nav (data.json's departments) leads down to a
 * sub-category's product list, and the keyword box ignores a blank search, suggests the data's
 * terms while typing, searches and then offers the search among the recent ones.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MegaNavAndSearchOnStandInTest {
    private val run = StartRun()

    @After
    fun stop() {
        run.stop()
        stopKoin()
        ShadowChoreographer.setPaused(false)
    }

    private fun shows(vararg texts: String) = assertTrue(run.texts().toString(), run.texts().containsAll(texts.toList()))

    @Test
    fun theMegaNavLeadsToAListAndTheBoxSuggestsSearchesAndRemembers() {
        run.launch().steps("tap:United Kingdom;tap:Confirm;tap:Search")
        shows("Women", "Men")
        run.steps("tap:Women")
        shows("Dresses", "Tops", "Shoes")
        run.steps("tap:Dresses")
        shows("Midi Dresses", "Maxi Dresses")
        run.steps("tap:Midi Dresses")
        shows("Linen Midi Dress", "Wrap Midi Dress")

        run.steps("back;back;back;tap:Search;enter")
        shows("You have no recent searches")
        assertFalse(run.server!!.calls.toString(), run.server.calls.any { it.startsWith("GET /api/search") })
        run.steps("type:dres")
        shows("Dresses", "Midi dresses", "Linen midi dress", "Tiered maxi dress")
        run.steps("type:s;enter")
        shows("Tiered Maxi Dress", "Wrap Midi Dress")
        run.steps("back;tap:Search")
        shows("Recent searches", "dress")
    }
}
