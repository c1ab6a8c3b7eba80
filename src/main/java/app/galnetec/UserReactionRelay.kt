/*
 * Relays a user reaction, made of an analytics event plus an optional layer item, component,
 * params and result callback, untouched to the owner's onUserReaction. The call is skipped if that
 * property is null.
 */
package app.galnetec

import com.fentavio.peltedor.StoryComponent
import peltedor.analytics.AnalyticsEvent
import peltedor.reaction.ReactionParams
import peltedor.data.StoryLayerItem

class UserReactionRelay(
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
