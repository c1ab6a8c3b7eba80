/*
 * Forwards a group and a story, either of which may be null, to the presenter's
 * onProductsRequested callback when one is set.
 */
package app.peltedor.presenter

import peltedor.data.StoryItem
import peltedor.data.PeltedorGroupItem

internal class ProductsRequestedLambda(
    private val owner: PeltedorPresenter,
) : Function2<PeltedorGroupItem?, StoryItem?, Unit> {
    override fun invoke(group: PeltedorGroupItem?, story: StoryItem?) {
        owner.onProductsRequested?.invoke(group, story)
    }
}
