/*
 * Passes an analytics event to the host's onUserReaction handler without changing it. The optional
 * layer item, component, reaction parameters and callback go along with it.
 */
package app.galnetec

import com.fentavio.peltedor.StoryComponent
import kotlinx.serialization.json.JsonObject
import peltedor.analytics.AnalyticsEvent
import peltedor.data.StoryLayerItem

class UserReactionForwarder3(private val peltedorView: PeltedorLayerView) :
    (AnalyticsEvent, StoryLayerItem?, StoryComponent?, JsonObject?, ((Any?) -> Unit)?) -> Unit {
    override fun invoke(
        analyticsEvent: AnalyticsEvent,
        storyLayerItem: StoryLayerItem?,
        storyComponent: StoryComponent?,
        reactionParams: JsonObject?,
        callback: ((Any?) -> Unit)?,
    ) {
        // If onUserReaction is null, nothing runs and callback is never invoked, so a caller
        // waiting on it gets no reply.
        peltedorView.onUserReaction?.invoke(
            analyticsEvent,
            storyLayerItem,
            storyComponent,
            reactionParams,
            callback
        )
    }
}
