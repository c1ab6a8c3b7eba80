/*
 * Function5 adapter that hands each reaction straight to the owner's onUserReaction: the analytics
 * event plus a nullable layer item, component, parameters and callback.
 */
package app.galnetec

import analytics.AnalyticsEvent
import com.fentavio.peltedor.StoryComponent
import peltedor.data.StoryLayerItem
import kotlin.jvm.internal.Lambda

class UserReactionForwarder(
    private val owner: PeltedorLayerView
) : Lambda<Unit>(5),
    Function5<AnalyticsEvent, StoryLayerItem?, StoryComponent?, kotlinx.serialization.json.JsonObject?, Function1<AnalyticsEvent, Unit>?, Unit> {

    override fun invoke(
        analyticsEvent: AnalyticsEvent,
        layer: StoryLayerItem?,
        component: StoryComponent?,
        reactionParams: kotlinx.serialization.json.JsonObject?,
        callback: Function1<AnalyticsEvent, Unit>?,
    ) {
        // Nothing is checked here, and when onUserReaction is unset the reaction is dropped
        // without error.
        owner.onUserReaction?.invoke(analyticsEvent, layer, component, reactionParams, callback)
    }
}
