/*
 * Maps data to its story group ids, or null if the data or its groups are null.
 */
package app.network.request

import peltedor.data.PeltedorData

internal object StoryGroupIdsMapper : (PeltedorData?) -> List<String>? {
    override fun invoke(p1: PeltedorData?) = p1?.storyGroupItems?.map { it.id }
}
