/*
 * Product-facing callbacks keyed by STRVerticalFeedView: hydration with product information,
 * wishlist and cart changes, and plain events; @Keep shields it from removal during code
 * shrinking.
 */
package com.fentavio.peltedor.verticalfeed.listener

import androidx.annotation.Keep
import com.fentavio.peltedor.analytics.VerticalFeedEvent
import com.fentavio.peltedor.data.managers.product.STRCart
import com.fentavio.peltedor.data.managers.product.STRCartEventResult
import com.fentavio.peltedor.data.managers.product.STRCartItem
import com.fentavio.peltedor.data.managers.product.STRProductInformation
import com.fentavio.peltedor.data.managers.product.STRProductItem
import com.fentavio.peltedor.data.managers.product.STRWishlistEventResult
import com.fentavio.peltedor.verticalfeed.core.STRVerticalFeedView

@Keep
interface PeltedorVerticalFeedProductListener {

    /**
     * Delivers the product information list for the given view.
     */
    fun verticalFeedHydration(
        view: STRVerticalFeedView,
        products: List<STRProductInformation>
    )

    /**
     * The implementer answers with onSuccess given the item or onFail given an
     * STRWishlistEventResult.
     */
    fun verticalFeedUpdateWishlistEvent(
        view: STRVerticalFeedView,
        item: STRProductItem,
        event: VerticalFeedEvent,
        onSuccess: (STRProductItem) -> Unit,
        onFail: (STRWishlistEventResult) -> Unit
    )

    /**
     * change is a single STRCartItem alongside the full cart; success yields an STRCart.
     */
    fun verticalFeedUpdateCartEvent(
        view: STRVerticalFeedView,
        event: VerticalFeedEvent,
        cart: STRCart,
        change: STRCartItem,
        onSuccess: (STRCart) -> Unit,
        onFail: (STRCartEventResult) -> Unit
    )

    fun verticalFeedEvent(
        view: STRVerticalFeedView,
        event: VerticalFeedEvent
    )
}
