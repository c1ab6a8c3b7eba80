/*
 * Declares the next-ads banner reporting calls for availability, click and impression; only
 * availability is a suspend function.
 */
package app.analytics4

import content.model.NextAdsGAData

interface NextAdsTracker {
    suspend fun trackNextAdsAvailable(pageId: String, site: String, useSandboxApi: Boolean)
    fun trackNextAdsClick(htmlUrl: String, position: String, tilePosition: Int, nextAdsGAData: NextAdsGAData)
    fun trackNextAdsImpression(nextAdsGAData: NextAdsGAData, tilePosition: Int, position: String)
}
