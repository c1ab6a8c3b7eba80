/*
 * Forwards product events from the feed to the view's onVerticalFeedProductEvent as a
 * five-argument callback. With the event it carries an optional per-product call, an optional
 * completion that takes a product list, and an optional cart and cart item, all passed on
 * unchanged.
 */
package com.fentavio.peltedor.verticalfeed.core

import com.fentavio.peltedor.analytics.PeltedorEvent
import com.fentavio.peltedor.data.managers.product.STRCart
import com.fentavio.peltedor.data.managers.product.STRCartItem

/** @suppress */
internal class ProductEventForwarder(
    private val view: STRVerticalFeedView
) : Function5<PeltedorEvent, Function1<PeltedorProduct, Unit>?, Function1<List<PeltedorProduct>, Unit>?, STRCart?, STRCartItem?, Unit> {

    override fun invoke(
        event: PeltedorEvent,
        customapiCall: Function1<PeltedorProduct, Unit>?,
        completion: Function1<List<PeltedorProduct>, Unit>?,
        strCart: STRCart?,
        strCartItem: STRCartItem?
    ) {

        view.onVerticalFeedProductEvent(event, customapiCall, completion, strCart, strCartItem)
    }
}
