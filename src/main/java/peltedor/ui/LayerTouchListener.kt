/*
 * Passes each touch event to the layer twice, first to onTouchEvent and then to onUserTouchEvent,
 * and returns false so the view still handles it.
 */
package peltedor.ui

import android.view.MotionEvent
import android.view.View
import com.fentavio.peltedor.storylypresenter.storylylayer.a_2

internal class LayerTouchListener(
    private val layer: a_2,
) : View.OnTouchListener {

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        layer.onTouchEvent(event)
        layer.onUserTouchEvent(event)
        return false
    }
}
