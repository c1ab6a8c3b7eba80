package app.player

import testing.idle
import android.os.SystemClock
import android.view.MotionEvent
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.setValue
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The player's seek bar: a tap seeks to its share of the video. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SeekBarTest {

    @Test
    fun aTapSeeksByTheDurationKnownAtTheTap() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The duration is 0 until the media has loaded.
        var durationMs by mutableLongStateOf(0L)
        var seekedTo = -1L
        activity.setContent { SeekBar(positionMs = 0L, durationMs = durationMs, onSeek = { seekedTo = it }) }
        idle()
        // A tap halfway along the bar, which spans the window's width.
        val root = activity.window.decorView
        val tap = {
            val now = SystemClock.uptimeMillis()
            for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
                root.dispatchTouchEvent(MotionEvent.obtain(now, now, action, root.width / 2f, 4f, 0))
            }
            idle()
        }
        // A tap before the media has loaded seeks to 0; once the duration is known, the same tap seeks halfway.
        tap()
        assertEquals(0L, seekedTo)
        durationMs = 120000L
        idle()
        tap()
        assertEquals(60000L, seekedTo)
    }
}
