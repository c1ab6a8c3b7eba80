package app.analytics4

import com.fentavio.peltedor.Story
import content.model.PeltedorEventData

/**
 * Reports Peltedor story actions, views, ordering and the story groups shown on the homepage.
 */
interface PeltedorTracker {
    fun trackStoryAction(data: PeltedorEventData)
    fun trackStoryWatched(data: PeltedorEventData)
    fun trackHomepageLoaded(storyGroupList: List<Story>?)
    fun trackStoryOrder(data: PeltedorEventData)
}
