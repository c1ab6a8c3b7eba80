/*
 * Tells the owner a drag is happening on every touch, then returns false so the event is not
 * consumed.
 */
package app.ui.click

import android.view.MotionEvent
import android.view.View

internal class BottomSheetTouchListener(
    private val owner: ProductBottomSheet,
) : View.OnTouchListener {

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        owner.onBottomSheetDrag()
        return false
    }
}
