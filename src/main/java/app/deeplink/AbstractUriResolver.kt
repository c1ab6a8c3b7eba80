package app.deeplink

import android.net.Uri

/** The form of [UriResolver] that the link parsers implement: their matches2 is its matches. */
interface AbstractUriResolver : UriResolver {
    fun matches2(uri: Uri): Boolean

    override fun matches(uri: Uri): Boolean = matches2(uri)
}
