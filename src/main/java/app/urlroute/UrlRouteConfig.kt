package app.urlroute

import android.net.Uri

/** URL facts shared by the link parsers. */
object UrlRouteConfig {
    /** Markers that make a URL a product link: a style path or an item-number query. */
    val productPaths = listOf("/style", "itemNumber=")

    /** A URL a web browser can open. */
    fun isBrowserUrl(uri: Uri): Boolean =
        uri.scheme.equals("http", ignoreCase = true) || uri.scheme.equals("https", ignoreCase = true)
}
