/*
 * Non-reversed LinearLayoutManager in the caller's orientation, created without a context.
 */
package com.fentavio.peltedor.verticalfeed.group

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.ScreenMetrics

internal class ReelsGroupLinearLayoutManager(orientation: Int) :
    LinearLayoutManager(null, orientation, false) {

    // Keeps one screen height laid out on each side
    override fun calculateExtraLayoutSpace(state: RecyclerView.State, extraLayoutSpace: IntArray) {
        // Index 0 is start-side space, index 1 end-side; height applies even when orientation is
        // horizontal.
        extraLayoutSpace[0] = ScreenMetrics.getScreenRect().height()
        extraLayoutSpace[1] = ScreenMetrics.getScreenRect().height()
    }
}
