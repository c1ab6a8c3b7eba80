package app.help2

import android.net.Uri

/**
 * Whether [url] may load inside the help page: the same host as the help centre's start page
 * [startUrl], or a help-centre, Zendesk, terms or privacy page (as UrlAllowlistCheck's first kind).
 */
fun isHelpCentreUrl(startUrl: String, url: String): Boolean {
    val currentHost = Uri.parse(url).host
    return (currentHost != null && currentHost.equals(Uri.parse(startUrl).host, ignoreCase = true)) ||
        setOf("hc", "zendesk", "terms", "privacypolicy").any { f ->
            currentHost?.contains(f, ignoreCase = true) == true || Uri.parse(url).pathSegments.any { it.equals(f, ignoreCase = true) }
        }
}
