package app.peltedor.presenter

import android.view.MotionEvent
import android.view.View

internal class StoryTouchListener(private val owner: PeltedorPresenter) : View.OnTouchListener {
    /**
     * Callback for the [MotionEvent] given to [View] this is registered
     *
     * @param view The view the touch event has been dispatched to.
     * @param event The MotionEvent object containing full information about
     *        the event.
     *
     * @return True if the listener has consumed the event, false otherwise.
     */
    override fun onTouch(view: View?, event: MotionEvent): Boolean {
        // The presenter sees every event before the action manager does.
        owner.onTouchEvent(event)

        owner.actionManager.apply {
            // Size is refreshed on each event so the handler uses the touch area's current
            // dimensions.
            size = Pair(owner.touchArea.layout.width, owner.touchArea.layout.height)
            touchHandler?.onTouch(event)
        }
        // Always consumes the event.
        return true
    }
}
