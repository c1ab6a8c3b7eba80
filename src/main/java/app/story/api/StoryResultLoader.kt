package app.story.api

/**
 * Every fetch returns Any?, so callers cast the result themselves.
 */
interface StoryResultLoader {
    suspend fun fetchStory(id: String): Any?
    suspend fun fetchStoryByName(name: String): Any?
    suspend fun fetchStories(ids: List<*>): Any?
}
