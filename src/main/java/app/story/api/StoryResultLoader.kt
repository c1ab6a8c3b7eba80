package app.story.api

/**
 * fetchStoryByName loads a style; the other fetches return Any?, so callers cast the result themselves.
 */
interface StoryResultLoader {
    suspend fun fetchStory(id: String): Any?
    suspend fun fetchStoryByName(name: String): Result<pricing.local.StyleConfiguration>
    suspend fun fetchStories(ids: List<*>): Any?
}
