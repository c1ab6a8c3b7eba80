/*
 * Names one story by group id and story id, compared by value.
 */
package app.interactive

data class StoryIndex(val groupId: String, val storyId: String)
