/*
 * Relays a five-argument user reaction from a layer to the controller's onUserReaction unchanged;
 * when that callback is null, the reaction is dropped.
 */
package peltedor.ui

import analytics.AnalyticsEvent
import com.fentavio.peltedor.StoryComponent
import reaction.ReactionParams
import peltedor.data.StoryLayerItem

/**
 * Forwards a layer's user reaction (5 args) to the controller's onUserReaction.
 */
class UserReactionForwarder(
    private val owner: StoryLayerController
) : (AnalyticsEvent, StoryLayerItem?, StoryComponent?, ReactionParams?, ((Unit) -> Unit)?) -> Unit {
    override fun invoke(
        p1: AnalyticsEvent,
        p2: StoryLayerItem?,
        p3: StoryComponent?,
        p4: ReactionParams?,
        p5: ((Unit) -> Unit)?
    ) {
        owner.onUserReaction?.invoke(p1, p2, p3, p4, p5)
    }
}
