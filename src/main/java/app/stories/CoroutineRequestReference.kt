/*
 * Blocks the calling thread while updateStoryCondition runs on the data manager's dispatcher, then
 * returns its Boolean result.
 */
package app.stories

import kotlinx.coroutines.runBlocking
import peltedor.data.StoryItem
import app.network.request.PeltedorDataManager

@JvmInline
value class CoroutineRequestReference(private val receiver: PeltedorDataManager) : (StoryItem?) -> Boolean {

    override fun invoke(storyItem: StoryItem?): Boolean = runBlocking(
        receiver.dispatcher.value
    ) { receiver.updateStoryCondition(storyItem) }
}
