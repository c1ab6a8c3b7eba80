/*
 * Declares helpers that turn story state, component lists and analytics events into a progress
 * percent, string tags and names, the first component type, and checks for completion or tracked
 * events.
 */
package peltedor.analytics

import com.fentavio.peltedor.Story
import com.fentavio.peltedor.StoryComponent
import com.fentavio.peltedor.StoryComponentType
import com.fentavio.peltedor.analytics.PeltedorEvent

interface PeltedorAnalytics {
    fun getProgressPercent(story: Story?, actionType: StoryComponentType?): Int
    fun getComponentTag(components: List<StoryComponent>?): String
    fun getEventName(event: PeltedorEvent): String
    fun getFirstComponentType(components: List<StoryComponent>?): StoryComponentType?
    fun isCompletionEvent(event: PeltedorEvent): Boolean
    fun isTrackedEvent(event: PeltedorEvent): Boolean
}
