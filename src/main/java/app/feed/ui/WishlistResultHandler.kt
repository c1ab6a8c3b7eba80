/*
 * A wishlist result callback that records a WishlistFailed event whatever the result holds, with
 * the product serialized under a products key, then hands the result to the optional callback.
 */
package app.feed.ui

import com.fentavio.peltedor.data.managers.product.STRProductItem
import com.fentavio.peltedor.data.managers.product.STRWishlistEventResult
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonArrayBuilder
import kotlinx.serialization.json.JsonElement
import peltedor.analytics.AnalyticsEvent

class WishlistResultHandler(
    private val feed: PeltedorPresenter,
    private val callback: ((STRWishlistEventResult) -> Unit)?,
    private val item: STRProductItem
) : Function1<STRWishlistEventResult, Unit> {
    override fun invoke(result: STRWishlistEventResult) {
        feed.analytics.track(
            event = AnalyticsEvent.WishlistFailed,
            group = feed.peltedorGroupItem,
            storyItem = PeltedorPresenter.currentStoryItem(feed),
            params = JsonObject(
                LinkedHashMap<String, JsonElement>().apply {
                    // WishlistProductSerializer fills this array before it is built, so the params
                    // hold a single products entry.
                    val products = JsonArrayBuilder()
                    WishlistProductSerializer(item, feed).invoke(products)
                    put("products", products.build())
                }
            )
        )
        // Skipped when no callback was given, and it runs only after tracking.
        callback?.invoke(result)
    }
}
