/*
 * Relays a reaction event to onUserReaction, keeping the argument order: event, layer item,
 * component, params, completion.
 */
package app.galnetec

import com.fentavio.peltedor.StoryComponent
import kotlinx.serialization.json.JsonObject
import peltedor.analytics.AnalyticsEvent
import peltedor.data.StoryLayerItem

class UserReactionRelay2(private val peltedorView: PeltedorLayerView) :
    (AnalyticsEvent, StoryLayerItem?, StoryComponent?, JsonObject?, ((Any?) -> Unit)?) -> Unit {
    override fun invoke(
        analyticsEvent: AnalyticsEvent,
        layerItem: StoryLayerItem?,
        component: StoryComponent?,
        params: JsonObject?,
        onComplete: ((Any?) -> Unit)?,
    ) {
        // With no handler set, the event is dropped and onComplete is not called.
        peltedorView.onUserReaction?.invoke(
            analyticsEvent,
            layerItem,
            component,
            params,
            onComplete
        )
    }
}
