/*
 * Passes the story item to the interactive manager's evaluate and returns its result.
 */
package app.network.request

import peltedor.data.StoryItem

internal class UpdateStoryConditionLambda(
    private val manager: PeltedorDataManager,
    private val storyCondition: StoryItem
) {
    fun run() = manager.interactiveManager()
        .evaluate(event = storyCondition)
}
