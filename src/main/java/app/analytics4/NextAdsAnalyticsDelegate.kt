/*
 * Reports next-ads banner events to AnalyticsService for three cases: availability after fetching
 * page content, clicks, and impressions. Each event carries the same four banner keys, built from
 * an identifier's id, title and masId, with a site or position label leading the banner value.
 * Availability is a suspend function because it first fetches content through ContentAdSource.
 * Click and impression report at once from the NextAdsGAData they are given.
 */
package app.analytics4

import app.ads.delegate.ContentAdSource
import app.cms.modules.ContentModule
import app.appcontrol.AppControlState
import app.session.AppSessionState
import app.tracking.AnalyticsService
import app.url.AppUrl
import content.model.NextAdsGAData

class NextAdsAnalyticsDelegate(
    private val config: ContentAdSource,
    private val analytics: AnalyticsService
) : NextAdsTracker {
    override suspend fun trackNextAdsAvailable(pageId: String, site: String, useSandboxApi: Boolean) {
        // An empty page id sends nothing and skips the fetch.
        if (pageId.isEmpty()) return
        val oktaUserId: String = AppSessionState.masIdFlow.value
        // The fetch uses the current value of AppSessionState.masIdFlow. It returns a pair: the ad
        // identifier used for tagging and a nullable content list.
        val (adIdentifier, contents) = config.fetchContentUsingPageId(oktaUserId, useSandboxApi, pageId)
        val content: ContentModule? = contents?.firstOrNull()
        // The content itself is not tagged and only decides whether the event is sent. A null
        // list, an empty list or a null first entry sends nothing.
        if (content != null) {
            val taggingParams = mapOf(
                "banner" to "$site | ${adIdentifier.id}",
                "banner_id" to adIdentifier.title,
                "banner_type" to "next_ads",
                "banner_masid" to adIdentifier.masId
            )
            analytics.trackEvent("banner_available", taggingParams)
        }
    }

    override fun trackNextAdsClick(
        htmlUrl: String,
        position: String,
        tilePosition: Int,
        nextAdsGAData: NextAdsGAData
    ) {
        val baseUrl: AppUrl = AppControlState.realmConfig(AppControlState.currentCardType()).baseUrls.website
        // substringAfterLast keeps the text after the final slash, or the whole htmlUrl when it
        // has no slash. That text is appended directly to baseUrl's string form, so
        // "offers/summer.html" becomes baseUrl followed by "summer.html".
        val result: String = "$baseUrl${htmlUrl.substringAfterLast("/", htmlUrl)}"
        // linkedMapOf keeps insertion order, so action and tile_position come after the four
        // banner keys.
        val taggingParams: MutableMap<String, Any> = linkedMapOf(
            "banner" to "$position | ${nextAdsGAData.id}",
            "banner_id" to nextAdsGAData.title,
            "banner_type" to "next_ads",
            "banner_masid" to nextAdsGAData.masId
        )
        taggingParams["action"] = "banner_click | $result"
        // Tiles at position "NEXT-ADS-SB" report no tile_position, and every other position adds
        // it.
        if (position != "NEXT-ADS-SB") {
            taggingParams["tile_position"] = tilePosition
        }
        analytics.trackEvent("banner_click", taggingParams)
    }

    override fun trackNextAdsImpression(nextAdsGAData: NextAdsGAData, tilePosition: Int, position: String) {
        val taggingParams: MutableMap<String, Any> = linkedMapOf(
            "banner" to "$position | ${nextAdsGAData.id}",
            "banner_id" to nextAdsGAData.title,
            "banner_type" to "next_ads",
            "banner_masid" to nextAdsGAData.masId
        )
        // Same rule as for clicks: position "NEXT-ADS-SB" leaves out tile_position.
        if (position != "NEXT-ADS-SB") {
            taggingParams["tile_position"] = tilePosition
        }
        analytics.trackEvent("banner_impression", taggingParams)
    }
}
