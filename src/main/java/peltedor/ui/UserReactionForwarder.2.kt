/*
 * Passes a user reaction to the layer's onUserReaction callback with all five arguments unchanged,
 * in the same way as UserReactionDispatcher. The reactions function is only handed on, never
 * called. When no callback is set, nothing happens.
 */
package peltedor.ui

import com.fentavio.peltedor.StoryComponent
import peltedor.analytics.AnalyticsEvent
import peltedor.reaction.ReactionParams
import peltedor.data.StoryLayerItem

class UserReactionForwarder(
    private val layer: StoryLayerController,
) : (AnalyticsEvent, StoryLayerItem?, StoryComponent?, ReactionParams?, Function1<*, *>?) -> Unit {
    override fun invoke(
        analyticsEvent: AnalyticsEvent,
        layerItem: StoryLayerItem?,
        storyComponent: StoryComponent?,
        reactionParams: ReactionParams?,
        reactions: Function1<*, *>?,
    ) {
        layer.onUserReaction?.invoke(
            analyticsEvent,
            layerItem,
            storyComponent,
            reactionParams,
            reactions
        )
    }
}
