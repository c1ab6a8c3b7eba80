/*
 * Product callbacks for a vertical feed view: product information, wishlist and cart updates, and
 * bare events. The wishlist and cart calls hand the implementer two callbacks, one taking the
 * updated item or cart, the other a result type. @Keep guards it against removal by code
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
import app.feed.PeltedorVerticalFeedView

/**
 * Same callbacks as PeltedorVerticalFeedProductListener, but each receives a
 * PeltedorVerticalFeedView.
 */
@Keep
interface PeltedorVerticalFeedPresenterProductListener {

    fun verticalFeedHydration(
        view: PeltedorVerticalFeedView,
        products: List<STRProductInformation>
    )

    fun verticalFeedUpdateWishlistEvent(
        view: PeltedorVerticalFeedView,
        item: STRProductItem,
        event: VerticalFeedEvent,
        onSuccess: (STRProductItem) -> Unit,
        onFail: (STRWishlistEventResult) -> Unit
    )

    /**
     * Passes the current cart together with the single changed cart item.
     */
    fun verticalFeedUpdateCartEvent(
        view: PeltedorVerticalFeedView,
        event: VerticalFeedEvent,
        cart: STRCart,
        change: STRCartItem,
        onSuccess: (STRCart) -> Unit,
        onFail: (STRCartEventResult) -> Unit
    )

    /**
     * Carries only the event, with no product, cart or callbacks.
     */
    fun verticalFeedEvent(
        view: PeltedorVerticalFeedView,
        event: VerticalFeedEvent
    )
}
