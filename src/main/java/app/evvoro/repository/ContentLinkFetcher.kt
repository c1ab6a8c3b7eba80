package app.evvoro.repository

import content.model.WebContentPage

/** Fetches a CMS page as a web page (its HTML), by page id or path. */
interface ContentLinkFetcher {
    suspend fun fetchLink(path: String): Result<WebContentPage>
}
