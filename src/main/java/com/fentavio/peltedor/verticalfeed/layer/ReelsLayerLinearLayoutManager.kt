package com.fentavio.peltedor.verticalfeed.layer

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.ScreenMetrics

/**
 * Orientation is always horizontal. The container is kept so its scroll flag is read live.
 */
internal class ReelsLayerLinearLayoutManager(private val container: ReelsLayerContainerRecyclerView) :
    LinearLayoutManager(LinearLayoutManager.HORIZONTAL) {

    // Keeps one screen width laid out on each side
    override fun calculateExtraLayoutSpace(state: RecyclerView.State, extraLayoutSpace: IntArray) {
        // Width, not height, since this list scrolls horizontally.
        extraLayoutSpace[0] = ScreenMetrics.getScreenRect().width()
        extraLayoutSpace[1] = ScreenMetrics.getScreenRect().width()
    }

    // Follows the container's horizontal scroll flag
    override fun d(): Boolean {
        return container.horizontalScrollActive
    }
}
