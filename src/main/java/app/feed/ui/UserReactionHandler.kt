/*
 * Handles a user reaction on a story layer. It always reports the event to analytics. When a
 * group, a current story and a component are all known, it then notifies the presenter's
 * interaction listener and runs its after-interaction step.
 */
package app.feed.ui

import com.fentavio.peltedor.StoryComponent
import kotlinx.serialization.json.JsonObject
import peltedor.analytics.AnalyticsEvent
import peltedor.data.StoryLayerItem

class UserReactionHandler(
    private val feed: PeltedorPresenter
) : Function5<AnalyticsEvent, StoryLayerItem?, StoryComponent?, JsonObject?, ((Any?) -> Unit)?, Unit> {
    override fun invoke(
        event: AnalyticsEvent,
        layerItem: StoryLayerItem?,
        component: StoryComponent?,
        params: JsonObject?,
        callback: ((Any?) -> Unit)?
    ) {
        feed.analytics.track(
            event = event,
            group = feed.peltedorGroupItem,
            storyItem = PeltedorPresenter.currentStoryItem(feed),
            layerItem = layerItem,
            componentName = component,
            params = params,
            onSuccess = callback
        )

        val group = feed.peltedorGroupItem?.storyGroup
        val story = PeltedorPresenter.currentStoryItem(feed)?.story
        // If any of the three is missing, the method stops here after tracking, so the listener
        // and afterInteraction are skipped.
        if (group == null || story == null || component == null) return

        feed.onStoryLayerInteraction.invoke(group, story, component)
        feed.afterInteraction()
    }
}
