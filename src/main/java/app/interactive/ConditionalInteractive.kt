/*
 * Holds an interactive's type, its last known reaction, and the stories it gates; copy rebuilds
 * every StoryIndex into a new set.
 */
package app.interactive

data class ConditionalInteractive(
    val type: String?,
    var reaction: Int?,
    val affectedStories: MutableSet<StoryIndex>
) {
    fun copy(): ConditionalInteractive {
        return ConditionalInteractive(
            type,
            reaction,
            affectedStories.mapTo(mutableSetOf()) { StoryIndex(it.groupId, it.storyId) })
    }
}
