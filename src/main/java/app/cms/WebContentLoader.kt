/*
 * Fetches the web content page for a fixed page id through the content link fetcher and returns
 * its Result unchanged.
 */
package app.cms

import app.evvoro.repository.ContentLinkFetcher

class WebContentLoader(
    private val pageId: String,
    private val contentLinkFetcher: ContentLinkFetcher
) {
    suspend fun fetch(): Result<content.model.WebContentPage> = contentLinkFetcher.fetchLink(pageId)
}
