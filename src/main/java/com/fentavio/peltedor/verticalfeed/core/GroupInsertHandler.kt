/*
 * Inserts an ad group into the open dialog's group list right after the group it belongs to, then
 * posts the insert notification to the main thread. The list changes at once on the calling
 * thread, and the adapter is told later.
 */
package com.fentavio.peltedor.verticalfeed.core

import android.os.Handler
import android.os.Looper
import app.feed.ui.NotifyInsertedRunnable
import peltedor.data.PeltedorGroupItem

/** @suppress */
internal class GroupInsertHandler(
    private val view: STRVerticalFeedView
) : Function2<PeltedorGroupItem, PeltedorGroupItem, Unit> {

    override fun invoke(groupItem: PeltedorGroupItem, adGroupItem: PeltedorGroupItem) {
        // Nothing happens when there is no dialog or group view.
        view.reelsDialog?.getGroupView()?.let { peltedorRecyclerViewAdapter ->
            // The ad group goes right after the group it belongs to
            val groupIndex = peltedorRecyclerViewAdapter.peltedorGroupItems.indexOf(groupItem) + 1
            // For example, a group at index 2 puts the ad at 3. A group not in the list gives
            // indexOf -1, so the ad lands at 0.
            peltedorRecyclerViewAdapter.peltedorGroupItems.add(groupIndex, adGroupItem)

            Handler(Looper.getMainLooper()).post(
                NotifyInsertedRunnable(
                    peltedorRecyclerViewAdapter,
                    groupIndex
                )
            )
        }
    }
}
