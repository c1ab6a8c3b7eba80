package app.url

/** Opens a canonical shop URL in the app; a Branch link counts as an external one. */
interface UrlHandler {
    suspend fun handleUrl(canonicalUrl: String, isFromBranch: Boolean)
}
