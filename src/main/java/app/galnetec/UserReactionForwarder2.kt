/*
 * Forwards an analytics event with an optional layer item, component, reaction params and result
 * callback, all unchanged, to the owner's onUserReaction. When that property is null, the call is
 * dropped.
 */
package app.galnetec

import com.fentavio.peltedor.StoryComponent
import peltedor.analytics.AnalyticsEvent
import peltedor.reaction.ReactionParams
import peltedor.data.StoryLayerItem

class UserReactionForwarder2(
    private val owner: PeltedorLayerView,
) : (AnalyticsEvent, StoryLayerItem?, StoryComponent?, ReactionParams?, ((Any?) -> Unit)?) -> Unit {
    override fun invoke(
        p0: AnalyticsEvent,
        p1: StoryLayerItem?,
        p2: StoryComponent?,
        p3: ReactionParams?,
        p4: ((Any?) -> Unit)?,
    ) {
    owner.onUserReaction?.invoke(p0, p1, p2, p3, p4)
    }
}
