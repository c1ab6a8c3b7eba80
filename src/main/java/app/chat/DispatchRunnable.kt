/*
 * Runs one of two actions chosen by type, casting its four untyped arguments to match: 0 forwards
 * an SSL error to a ChatListener, and any other value updates an r_2 product entry's wishlist
 * state and shows a toast.
 */
package app.chat

import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebView
import com.fentavio.peltedor.data.managers.product.STRProductItem
import app.peltedor.products.a_2
import app.peltedor.products.r_2

class DispatchRunnable(val first: Any?, val second: Any?, val third: Any?, val fourth: Any?, val type: Int) : Runnable {

    override fun run() {
        when (type) {
            0 -> (first as app.chat.ChatListener).onSslError(
                second as WebView?,
                third as SslErrorHandler?,
                fourth as SslError?
            )
            else -> {
                // Any non-zero type needs first as r_2, second as a non-null STRProductItem and
                // fourth as a_2; only third may be null.
                val productItem = first as r_2
                val productItem2 = second as STRProductItem
                val productItem3 = third as STRProductItem?
                val productListItemEntity = fourth as a_2
                val wishButton = productListItemEntity.o
                r_2.f(productItem).isClickable = true
                r_2.f(productItem).isEnabled = true
                productItem2.setWishlist(productItem3?.wishlist)
                r_2.e(productItem)
                productItem.c(productItem2, wishButton, false)
                // A null third or a null wishlist falls to the else branches, choosing
                // wishButton?.a and productListItemEntity.m.
                val resId =
                    if (productItem3?.wishlist == true) wishButton?.b else wishButton?.a
                val message =
                    if (productItem3?.wishlist == true) productListItemEntity.n else productListItemEntity.m
                productItem.onShowToast?.invoke(message, resId)
            }
        }
    }
}
