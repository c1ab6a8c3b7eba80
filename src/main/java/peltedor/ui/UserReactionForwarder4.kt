/*
 * Passes every argument of a user reaction, from the analytics event to the optional callback,
 * straight to the controller's onUserReaction. When no handler is set, the call is skipped.
 */
package peltedor.ui

import analytics.AnalyticsEvent
import com.fentavio.peltedor.StoryComponent
import peltedor.data.StoryLayerItem
import reaction.ReactionParams

class UserReactionForwarder4(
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
