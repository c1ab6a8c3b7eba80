/*
 * Runs one of two jobs chosen by the dispatch kind and casts target, argument and payload to the
 * types that job needs. Kind 0 applies a cart event result to CartView, and any other kind runs a
 * request through a RequestHandler.
 */
package app.sheet

import android.os.Bundle
import android.view.View
import com.fentavio.peltedor.data.managers.product.STRCartEventResult
import exceptions.RequestException
import requests.RequestClient
import requests.RequestHandler

class DispatchRunnable(
    private val target: Any?,
    private val argument: Any?,
    private val payload: Any?,
    private val `$dispatchKind`: Int
) : Runnable {
    override fun run() { when (`$dispatchKind`) {
    0 ->
    {
        val cartView = target as CartView
        val onComplete = argument as Function0<*>
        val result = payload as STRCartEventResult
        cartView.cartState.state = CartState.Default
        onComplete()
        cartView.cartProgress.fullScroll(33)
        cartView.messageText.text = result.message

        // Only content that is not visible gets a posted ShowViewAction, and visible content is
        // left as it is.
        if (cartView.contentView.visibility != View.VISIBLE) {
            cartView.post(ShowViewAction(cartView))
        }
    }


    else ->
    {
        val handler = target as RequestHandler
        val request = argument as RequestClient.Request
        val extras = payload as Bundle?
        try {
            // On success onComplete gets the extras and a null error, a RequestException reports
            // null extras with the exception, and other exceptions propagate.
            handler.processRequest(request, extras)
            handler.onComplete(request, extras, null)
        } catch (e: RequestException) {
            handler.onComplete(request, null, e)
        }
    }

    } }
}
