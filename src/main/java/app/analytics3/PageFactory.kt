/*
 * Builds a ContentLoader for a given page id and hands it the pageStore fetcher.
 */
package app.analytics3

import app.cms.ContentLoader
import app.evvoro.repository.ContentFetcher
import app.evvoro.repository.ContentLinkFetcher

class PageFactory(val pageStore: ContentFetcher, val pageLoader: ContentLinkFetcher) {
    fun createPage(pageId: String): ContentLoader {
        return ContentLoader(pageId, pageStore)
    }
}
