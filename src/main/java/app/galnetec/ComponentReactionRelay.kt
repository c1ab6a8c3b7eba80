/*
 * Hands every argument of a user reaction, the optional callback included, unchanged to the
 * onUserReaction of the PeltedorLayerView given at construction; a null onUserReaction turns the
 * call into a no-op.
 */
package app.galnetec

import analytics.AnalyticsEvent
import com.fentavio.peltedor.StoryComponent
import peltedor.data.StoryLayerItem
import kotlinx.serialization.json.JsonObject

internal class ComponentReactionRelay(private val layer: PeltedorLayerView) :
    Function5<AnalyticsEvent, StoryLayerItem?, StoryComponent?, JsonObject?, Function1<Any?, Unit>?, Unit> {
    override fun invoke(
        analyticsEvent: AnalyticsEvent,
        storyLayerItem: StoryLayerItem?,
        storyComponent: StoryComponent?,
        payload: JsonObject?,
        callback: Function1<Any?, Unit>?
    ) {
        layer.onUserReaction?.invoke(analyticsEvent, storyLayerItem, storyComponent, payload, callback)
    }
}
