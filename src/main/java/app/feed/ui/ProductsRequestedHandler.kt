package app.feed.ui

import kotlin.jvm.internal.Lambda
import peltedor.data.PeltedorGroupItem
import peltedor.data.StoryItem

// Forwards the request to the presenter's onProductsRequested callback, if one is set.
internal class ProductsRequestedHandler(private val presenter: PeltedorPresenter) : Lambda<Unit>(2), Function2<PeltedorGroupItem, StoryItem, Unit> {
    override fun invoke(p1: PeltedorGroupItem, p2: StoryItem) {
        // The callback is read on every call, so one assigned later still receives requests.
        presenter.onProductsRequested?.invoke(p1, p2)
    }
}
