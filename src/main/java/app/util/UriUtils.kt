/*
 * Extension helpers for URL origins, span checks and rewrapping product items with an origin item.
 */
package app.util

import android.net.Uri
import android.text.Spanned
import product.AppConfig
import product.ChatController
import product.Connectivity
import product.GiftCardItemLayout
import product.ProductContent
import product.ProductItem
import product.WrappedProductItem

fun originOf(urlString: String): String? {
    val uri = Uri.parse(urlString) ?: return null
    return uri.host?.let { host ->
        val scheme = uri.scheme ?: return null
        var port: Int? = uri.port
        if (port == -1) {
            port = null
        }
        "$scheme://$host" + (if (port == null) "" else ":$port")
    }
}

fun ProductContent.unwrapOrNull(): ProductContent? = when (this) {
    is WrappedProductItem -> this.getSource()
    else -> null
}

/**
 * nextSpanTransition returns length when no span of type starts in range, so any other result
 * means one exists.
 */
fun Spanned.hasSpanOfType(type: Class<*>) =
    nextSpanTransition(-1, length, type) != (length)

/**
 * Passes the origin's wrapped source, or null when origin is not a WrappedProductItem, which
 * leaves the item as is.
 */
fun ProductItem.withOrigin(origin: ProductContent) = this.rewrapOrigin(origin.unwrapOrNull())

/**
 * Wrapped items are unwrapped recursively; a plain item with a null or identical origin is
 * returned unchanged, otherwise AppConfig or Connectivity is wrapped with the origin.
 */
fun ProductItem.rewrapOrigin(origin: ProductContent?): ProductItem =
    when (this) {
        is WrappedProductItem -> this.getWrapped()
            .rewrapOrigin(origin)

        else -> if (origin == null || origin == this) {
            this
        } else when (this) {
            is AppConfig -> ChatController(this, origin)
            is Connectivity -> GiftCardItemLayout(this, origin)
            else -> throw NoWhenBranchMatchedException()
        }
    }
