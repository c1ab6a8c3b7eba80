/*
 * Groups changes, an action code and the source MotionEvent; construction throws if changes is
 * empty.
 */
package app.pointer

import android.view.MotionEvent

class PointerInputEvent(
    val changes: ArrayList<IndirectPointerInputChange>,
    val action: Int,
    val motionEvent: MotionEvent
) {
    init {
        require(changes.isNotEmpty()) {
            "changes cannot be empty"
        }
    }
}
