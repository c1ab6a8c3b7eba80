package app.evvoro.repository

/**
 * Turns a store-front page id or link into the CMS page path it stands for (RedirectRepository
 * follows the site's redirect); what is not a web link comes back as given.
 */
interface ContentTextFetcher {
    suspend fun getRedirectedPath(url: String): String
}
