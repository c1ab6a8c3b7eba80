/*
 * Relays a products request for a group and story to the owner's onProductsRequested, doing
 * nothing while that callback is null.
 */
package com.fentavio.peltedor.verticalfeed.layer

import peltedor.data.PeltedorGroupItem
import peltedor.data.StoryItem

internal class LayerProductsRequestedLambda(private val owner: ReelsLayerContainerRecyclerView) :
    (PeltedorGroupItem, StoryItem) -> Unit {

    override fun invoke(groupItem: PeltedorGroupItem, storyItem: StoryItem) {
        owner.onProductsRequested?.invoke(groupItem, storyItem)
    }
}
