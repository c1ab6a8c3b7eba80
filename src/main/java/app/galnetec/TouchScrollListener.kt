/*
 * On every touch, marks the ReelsLayerContainerRecyclerView's horizontal scroll as active and
 * passes the event, possibly null, to its onUserTouchEvent. Returning false leaves the touch
 * unconsumed.
 */
package app.galnetec

import android.view.MotionEvent
import android.view.View
import com.fentavio.peltedor.verticalfeed.layer.ReelsLayerContainerRecyclerView

internal class TouchScrollListener(private val layer: ReelsLayerContainerRecyclerView) :
    View.OnTouchListener {

    override fun onTouch(v: View?, e: MotionEvent?): Boolean {
        val reelsLayerContainerRecyclerView = layer
        reelsLayerContainerRecyclerView.isHorizontalScrollActive = true
        reelsLayerContainerRecyclerView.onUserTouchEvent.invoke(e)
        return false
    }
}
