/*
 * Handles a story layer interaction in two steps. First it tracks the interaction with the
 * presenter's group and current story. Then, if the group, story and component all resolve, it
 * notifies the presenter and finishes the interaction.
 */
package app.peltedor.presenter

import com.fentavio.peltedor.StoryComponent
import peltedor.analytics.AnalyticsEvent
import peltedor.data.StoryLayerItem
import peltedor.reaction.ReactionParams

internal class StoryLayerInteractionLambda(
    private val owner: PeltedorPresenter,
) : Function5<AnalyticsEvent, StoryLayerItem?, StoryComponent?, ReactionParams?, ((Any?) -> Unit)?, Unit> {
    override fun invoke(
        event: AnalyticsEvent,
        it: StoryLayerItem?,
        storyComponent: StoryComponent?,
        info: ReactionParams?,
        reply: ((interactionResult: Any?) -> Unit)?,
    ) {
        // Tracking runs on every call, even when the layer or component is null. The reply goes to
        // the tracker and is not invoked here.
        owner.analyticsTracker.trackEvent(
            analyticsEvent = event,
            peltedorGroupItem = owner.peltedorGroupItem,
            storyItem = owner.currentStoryItem,
            storyLayerItem = it,
            storyComponent = storyComponent,
            reactionParams = info,
            reply = reply,
        )

        val group = owner.peltedorGroupItem?.toStoryGroup()
        val story = owner.currentStoryItem?.toStory()
        // A null group, story or component skips both onStoryLayerInteraction and
        // finishInteraction.
        if (group != null && story != null && storyComponent != null) {
            owner.onStoryLayerInteraction(group, story, storyComponent)
            owner.finishInteraction()
        }
    }
}
