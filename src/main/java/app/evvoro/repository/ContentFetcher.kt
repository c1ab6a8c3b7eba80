package app.evvoro.repository

import content.model.ContentPage

/** Fetches a CMS page by its page id (or a path under it, such as "root/last-changed-timestamp"). */
interface ContentFetcher {
    suspend fun fetchContent(pageId: String): Result<ContentPage>
}
