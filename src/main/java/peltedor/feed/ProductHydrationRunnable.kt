/*
 * Runnable that passes the view and product list to the feed's product listener for hydration, and
 * does nothing when no listener is set.
 */
package peltedor.feed

import com.fentavio.peltedor.verticalfeed.core.STRVerticalFeedView

class ProductHydrationRunnable(
    private val feedView: STRVerticalFeedView,
    private val productInfoList: List<*>
) : Runnable {
    override fun run() {
        feedView.peltedorVerticalFeedProductListener?.verticalFeedHydration(
            feedView,
            productInfoList
        )
    }
}
