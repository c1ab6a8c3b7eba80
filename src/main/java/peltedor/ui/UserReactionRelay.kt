/*
 * Hands a user reaction, with its analytics event, layer item, component, params and callback, to
 * the controller's onUserReaction as given. A null handler makes the call a no-op.
 */
package peltedor.ui

import analytics.AnalyticsEvent
import com.fentavio.peltedor.StoryComponent
import peltedor.data.StoryLayerItem
import reaction.ReactionParams

class UserReactionRelay(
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
