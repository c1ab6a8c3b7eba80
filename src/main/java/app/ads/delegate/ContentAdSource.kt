/*
 * Suspending contract that returns ad analytics data plus optional content modules for a target
 * page.
 */
package app.ads.delegate

import app.cms.modules.ContentModule
import content.model.NextAdsGAData

interface ContentAdSource {
  suspend fun fetchContentUsingPageId(
    toPageId: String,
    isDeeplink: Boolean,
    pageId: String,
  ): Pair<NextAdsGAData, List<ContentModule>?>
}
