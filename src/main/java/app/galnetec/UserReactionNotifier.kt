/*
 * Notifies the owner's onUserReaction of a reaction, passing the analytics event, optional layer
 * item, component, reaction params and result callback as given. A null callback means nothing
 * happens.
 */
package app.galnetec

import com.fentavio.peltedor.StoryComponent
import peltedor.analytics.AnalyticsEvent
import peltedor.reaction.ReactionParams
import peltedor.data.StoryLayerItem

class UserReactionNotifier(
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
