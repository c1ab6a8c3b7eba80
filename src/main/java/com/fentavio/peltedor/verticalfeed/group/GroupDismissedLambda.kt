/*
 * Reports a dismissal: the owner's selected group item is fetched, tracked as Dismissed with its
 * selected story, and onDismissed fires.
 */
package com.fentavio.peltedor.verticalfeed.group

import tracking.AnalyticsEvent
import app.util.ListItemAccessor

internal class GroupDismissedLambda(private val owner: ReelsGroupRecyclerView) : () -> Unit {
    override fun invoke() {
        val peltedorGroupItems = owner.peltedorGroupItems
        val peltedorItem = ListItemAccessor.safeGetAt(owner.selectedPeltedorGroupIndex, peltedorGroupItems)
        // With no item found, neither the event nor onDismissed happens.
        if (peltedorItem != null) {
            owner.peltedorTracker.sendEvent(AnalyticsEvent.Dismissed, peltedorItem, peltedorItem.selectedStory)
            owner.onDismissed.invoke()
        }
    }
}
