package app.util

/**
 * A link from a content payload in the form the URL router takes: trimmed, and a relative path
 * starting with "/" ("shop/x" becomes "/shop/x"); absolute URLs and empty strings stay as they are.
 */
fun String.formatUrl(): String {
    val url = trim()
    return if (url.isEmpty() || url.startsWith("/") || url.contains("://")) url else "/$url"
}
