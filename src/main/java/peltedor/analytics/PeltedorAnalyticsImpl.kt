/*
 * Maps story playback state and story events to analytics values without keeping any state.
 * Progress is the current time as a percent of a fixed duration per component type. Tags and event
 * names are fixed strings chosen by type, and the two checks sort events into completion or
 * tracked sets.
 */
package peltedor.analytics

import com.fentavio.peltedor.Story
import com.fentavio.peltedor.StoryComponent
import com.fentavio.peltedor.StoryComponentType
import com.fentavio.peltedor.analytics.PeltedorEvent

class PeltedorAnalyticsImpl: PeltedorAnalytics {
    override fun getProgressPercent(story: Story?, actionType: StoryComponentType?): Int {
        // A null story counts as time 0, which gives 0 percent.
        val currentTime = story?.currentTime ?: 0L
        // Only Image and Video have a duration, so any other or null type gives 0 progress.
        val totalDuration = when (actionType) {
            StoryComponentType.Image -> 7000
            StoryComponentType.Video -> 15000
            else -> 0
        }
        // Example: Image at 3500 gives 3500*100/7000 = 50, and Video at 20000 gives 133, which is
        // capped to 100.
        return if (totalDuration > 0 && currentTime > 0) {
            ((currentTime.toInt() * 100) / totalDuration).let { if (it > 100) 100 else it }
        } else {
            0
        }
    }

    override fun getComponentTag(components: List<StoryComponent>?): String {
        // The first component whose type maps to a tag decides the result. Emoji yields an empty
        // string, which is non-null and so still ends the search, while unmapped types are
        // skipped. A null list or no match gives "none".
        return components?.firstNotNullOfOrNull { component ->
            when (component.type) {
                StoryComponentType.Quiz -> "quiz"
                StoryComponentType.Poll -> "poll"
                StoryComponentType.Emoji -> ""
                StoryComponentType.Rating -> "rating"
                StoryComponentType.SwipeAction -> "CTA_swipe"
                StoryComponentType.ButtonAction,
                StoryComponentType.ProductTag,
                StoryComponentType.ProductCard,
                StoryComponentType.ProductCatalog -> "CTA_button"

                else -> null
            }
        } ?: "none"
    }

    /**
     * Events not listed here, such as StoryPollAnswered, StoryEmojiClicked and
     * StoryProductSelected, map to "none".
     */
    override fun getEventName(event: PeltedorEvent) =
        when (event) {
            PeltedorEvent.StoryCTAClicked -> "CTA_button"
            PeltedorEvent.StoryQuizAnswered -> "Quiz_Answered"
            PeltedorEvent.StoryImageQuizAnswered -> "Image_Quiz_Answered"
            PeltedorEvent.StoryRated -> "Story_Rated"
            PeltedorEvent.StoryLiked -> "Story_Liked"
            PeltedorEvent.StoryProductCardClicked -> "product_card"
            PeltedorEvent.StoryProductTagClicked -> "product_tag"
            else -> "none"
        }

    /**
     * Null when the list is null or empty.
     */
    override fun getFirstComponentType(components: List<StoryComponent>?) = components?.getOrNull(0)?.type

    override fun isCompletionEvent(event: PeltedorEvent) =
        when (event) {
            PeltedorEvent.StoryCompleted, PeltedorEvent.StoryGroupClosed -> true
            else -> false
        }

    override fun isTrackedEvent(event: PeltedorEvent) =
        when (event) {
            // These ten events are tracked, and every other event is not.
            PeltedorEvent.StoryCTAClicked,
            PeltedorEvent.StoryQuizAnswered,
            PeltedorEvent.StoryImageQuizAnswered,
            PeltedorEvent.StoryPollAnswered,
            PeltedorEvent.StoryEmojiClicked,
            PeltedorEvent.StoryRated,
            PeltedorEvent.StoryLiked,
            PeltedorEvent.StoryProductCardClicked,
            PeltedorEvent.StoryProductTagClicked,
            PeltedorEvent.StoryProductSelected -> true

            else -> false
        }
}
