package app.behavior

import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.EditText
import android.widget.LinearLayout
import app.platform.SensorDataProvider
import java.util.Observable
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The app (App, from the manifest) starts the bot manager's collectors in onCreate. */
@RunWith(RobolectricTestRunner::class)
class SensorCollectorTest {
    @After
    fun stop() = stopKoin()

    private fun touch(action: Int, x: Float = 10f, y: Float = 20f): MotionEvent {
        val now = SystemClock.uptimeMillis()
        return MotionEvent.obtain(now, now, action, x, y, 0)
    }

    @Test
    fun aTouchOnAResumedActivityReachesTheSensorData() {
        // AppControl reads sensorData for its header.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        assertEquals("", SensorDataProvider.sensorData())

        activity.window.callback.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN))
        val touchData = SensorDataProvider.sensorData()
        assertTrue(touchData.isNotEmpty())

        // A filled text field that loses focus adds its record (id checksum, length, symbols,
        // letters, digits) after the touch data.
        val first = EditText(activity).apply { id = 7; setText("ab 1!") }
        val second = EditText(activity)
        activity.setContentView(LinearLayout(activity).apply { addView(first); addView(second) })
        first.requestFocus()
        second.requestFocus()
        assertTrue(SensorDataProvider.sensorData().endsWith("555121"))
    }

    @Test
    fun theRecorderKeepsAtMostFiftyMoveSamples() {
        val recorder = TouchRecorder()
        repeat(60) { recorder.update(Observable(), TouchEvent(touch(MotionEvent.ACTION_MOVE), 1, MotionEvent.ACTION_MOVE)) }
        recorder.update(Observable(), TouchEvent(touch(MotionEvent.ACTION_UP), 2, MotionEvent.ACTION_UP))

        assertEquals(50, recorder.pointerSampleCount)
        assertEquals(1, recorder.otherSampleCount)
        assertEquals(61L, recorder.eventCount)
    }

    @Test
    fun fieldRecordsSkipPasswordsAndKeepAtMostFifteenFields() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val store = EventStore().apply { entries = HashMap<Any?, Any?>(); sink = FocusObserver() }
        store.sink.addObserver(store.EventObserver())
        fun leave(field: EditText) = store.sink.onGlobalFocusChanged(field, null)

        leave(EditText(activity).apply { id = 1; setText("secret1"); inputType = 0x81 })
        assertEquals("", store.buildSummary())

        (1..16).forEach { n -> leave(EditText(activity).apply { id = n * 10; setText("x") }) }
        assertEquals(15, store.entries.size)
        // A field already held is updated though the store is full.
        leave(EditText(activity).apply { id = 10; setText("abc12") })
        assertEquals(15, store.entries.size)
        assertTrue(store.entries.values.any { (it as Strings).value == 5 })
    }
}
