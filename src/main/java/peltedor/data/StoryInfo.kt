/*
 * Pairs a nullable story group id with a nullable story id.
 */
package peltedor.data

internal data class StoryInfo(
    val storyGroupId: String?,
    val storyId: String?
)
