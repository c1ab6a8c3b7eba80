/*
 * Forwards a reaction's five arguments unchanged to the owner's onUserReaction: an analytics
 * event, an optional layer item, a component, JSON parameters and a callback.
 */
package app.galnetec

import analytics.AnalyticsEvent
import com.fentavio.peltedor.StoryComponent
import peltedor.data.StoryLayerItem
import kotlin.jvm.internal.Lambda

class ReactionBroadcaster(
    private val owner: PeltedorLayerView
) : Lambda<Unit>(5),
    Function5<AnalyticsEvent, StoryLayerItem?, StoryComponent?, kotlinx.serialization.json.JsonObject?, Function1<AnalyticsEvent, Unit>?, Unit> {
    override fun invoke(
        analyticsEvent: AnalyticsEvent,
        layer: StoryLayerItem?,
        component: StoryComponent?,
        params: kotlinx.serialization.json.JsonObject?,
        callback: Function1<AnalyticsEvent, Unit>?,
    ) {
        // If onUserReaction is null the call is dropped silently, and the passed callback is not
        // run from here.
        owner.onUserReaction?.invoke(analyticsEvent, layer, component, params, callback)
    }
}
