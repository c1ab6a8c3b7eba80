package start

import android.content.Intent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The start command's product media and page actions: a product link with a video opens its images full screen
 * and its video in the player; the heart saves it to the favourites and Share hands its link to Android's share sheet.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class ProductMediaOnStandInTest {
    private val run = StartRun()

    @After
    fun stop() = run.stop()

    @Test
    fun theImagesOpenFullScreenTheVideoPlaysAndTheHeartAndShareWork() {
        run.launch().steps("tap:United Kingdom;tap:Confirm;link:https://shop.example/style/st101004/101-005;tap:Product image")
        // The pager's pages: the pink colour's two images and its video.
        assertTrue(run.texts().toString(), run.texts().containsAll(listOf("[Close]", "[Play]")) && "Pink" !in run.texts())
        run.steps("tap:Close;tap:Play")
        assertTrue(run.server!!.calls.toString(), run.server.calls.any { it.startsWith("GET /videos/101005v") })

        run.steps("back;tap:Not favourite;tap:Share")
        assertTrue(run.texts().toString(), "[Favourite]" in run.texts())
        assertTrue(run.server.calls.toString(), run.server.calls.any { it.startsWith("POST ") && "/itemmin/" in it })
        val share = shadowOf(run.activity).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT), share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("/style/null/101005"))
    }
}
