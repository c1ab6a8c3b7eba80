/*
 * Runnable that calls i0 with position 0 on the feed's recycler view, and does nothing when that
 * view is null.
 */
package peltedor.feed

import androidx.recyclerview.widget.RecyclerView
import com.fentavio.peltedor.verticalfeed.core.STRVerticalFeedView

class ScrollToTopRunnable(
    private val feedView: STRVerticalFeedView
) : Runnable {
    override fun run() {
        feedView.reelsListRecyclerView?.i0(0)
    }
}
