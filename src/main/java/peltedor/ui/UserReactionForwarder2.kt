/*
 * Forwards all five arguments unchanged to the controller's onUserReaction handler; with no
 * handler set, the call is dropped and onResult is never invoked.
 */
package peltedor.ui

import analytics.AnalyticsEvent
import com.fentavio.peltedor.StoryComponent
import peltedor.data.StoryLayerItem

class UserReactionForwarder2(private val owner: StoryLayerController) :
    Function5<AnalyticsEvent, StoryLayerItem?, StoryComponent?, kotlinx.serialization.json.JsonObject?, ((Any?) -> Unit)?, Unit> {
    override fun invoke(event: AnalyticsEvent, layerItem: StoryLayerItem?, component: StoryComponent?, payload: kotlinx.serialization.json.JsonObject?, onResult: ((Any?) -> Unit)?) {
        // Reading the handler into a local lets the null check and the call see the same value.
        val action = owner.onUserReaction
        if (action != null) {
            action(event, layerItem, component, payload, onResult)
        }
    }
}
