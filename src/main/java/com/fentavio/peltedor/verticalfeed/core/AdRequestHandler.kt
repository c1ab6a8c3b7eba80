/*
 * Passes an ad listener to the view's ad view provider when it is called as a one-argument
 * function.
 */
package com.fentavio.peltedor.verticalfeed.core

import com.fentavio.peltedor.ad.PeltedorAdViewListener

/** @suppress */
internal class AdRequestHandler(
    private val view: STRVerticalFeedView
) : Function1<PeltedorAdViewListener, Unit> {

    override fun invoke(reelsAdListener: PeltedorAdViewListener) {
        // Nothing happens when no provider is set.
        view.peltedorVerticalFeedAdViewProvider?.onRequest(reelsAdListener)
    }
}
