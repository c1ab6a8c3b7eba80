/*
 * Asks the view's reels list to recheck its visible items, and skips this when there is no list.
 */
package com.fentavio.peltedor.verticalfeed.core

/** @suppress */
internal class RecyclerRefreshHandler(
    private val view: STRVerticalFeedView
) : Function0<Unit> {

    override fun invoke() {
        view._reelsListRecyclerView?.onVisibleItemsChanged()
    }
}
