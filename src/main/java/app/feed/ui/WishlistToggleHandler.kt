/*
 * Reports a wishlist add or remove for a product, can push the updated product to the current
 * layer's listener, and finally passes that product to the optional callback. The analytics params
 * hold one products array, which ProductListSerializer builds from the constructor's item, not
 * from the product received here.
 */
package app.feed.ui

import com.fentavio.peltedor.analytics.PeltedorEvent
import com.fentavio.peltedor.data.managers.product.STRProductItem
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonArrayBuilder
import kotlinx.serialization.json.JsonElement
import peltedor.analytics.AnalyticsEvent
import app.galnetec.ProductItemAssigner

class WishlistToggleHandler(
    private val event: PeltedorEvent,
    private val feed: PeltedorPresenter,
    private val shouldNotify: Boolean,
    private val callback: ((STRProductItem?) -> Unit)?,
    private val item: STRProductItem
) : Function1<STRProductItem?, Unit> {
    override fun invoke(product: STRProductItem?) {
        feed.analytics.track(
            event = if (event == PeltedorEvent.StoryWishlistAdded) {
                AnalyticsEvent.WishlistAdded
            } else {
                AnalyticsEvent.WishlistRemoved
            },
            group = feed.peltedorGroupItem,
            storyItem = PeltedorPresenter.currentStoryItem(feed),
            params = JsonObject(
                LinkedHashMap<String, JsonElement>().apply {
                    val products = JsonArrayBuilder()
                    ProductListSerializer(item, feed).invoke(products)
                    put("products", products.build())
                }
            )
        )

        if (shouldNotify) {
            // Passes the updated product to the layer view at the current index.
            val container = PeltedorPresenter.layerContainer(feed)
            // If there is no entry at the current index, or it has no listener, nothing is sent.
            container.p0(container.peltedorCurrentIndex)
                ?.eventListener
                ?.onEvent(ProductItemAssigner(product))
        }

        // The callback receives the product even when it is null.
        callback?.invoke(product)
    }
}
