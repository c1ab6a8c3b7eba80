/*
 * Relays a user reaction to the controller's onUserReaction handler, passing the analytics event,
 * layer item, component, params and callback unchanged. If the handler is null, the call does
 * nothing.
 */
package peltedor.ui

import analytics.AnalyticsEvent
import com.fentavio.peltedor.StoryComponent
import peltedor.data.StoryLayerItem
import reaction.ReactionParams

class UserReactionDispatcher(
    private val owner: StoryLayerController,
) : (AnalyticsEvent, StoryLayerItem?, StoryComponent?, ReactionParams?, ((Any?) -> Unit)?) -> Unit {
    override fun invoke(
        analyticsEvent: AnalyticsEvent,
        storyLayerItem: StoryLayerItem?,
        component: StoryComponent?,
        params: ReactionParams?,
        callback: ((Any?) -> Unit)?,
    ) {
        owner.onUserReaction?.invoke(analyticsEvent, storyLayerItem, component, params, callback)
    }
}
