/*
 * Adapts the data manager's handleItem to a two-argument function, passing the group and story
 * item through unchanged, nulls included.
 */
package app.stories

import peltedor.data.PeltedorGroupItem
import peltedor.data.StoryItem
import app.network.request.PeltedorDataManager

@JvmInline
value class FunctionRequestReference(private val receiver: PeltedorDataManager) :
    (PeltedorGroupItem?, StoryItem?) -> Unit {
    override fun invoke(group: PeltedorGroupItem?, storyItem: StoryItem?) {
        receiver.handleItem(group, storyItem)
    }
}
