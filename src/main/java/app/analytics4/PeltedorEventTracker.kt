/*
 * Maps PeltedorEventData fields and story lists onto peltedor_ tagging keys for AnalyticsService.
 * Each data-based method sends a different subset of the same fields. Story actions send the
 * fullest set, including product and URL, and watch events drop the product and URL keys. Order
 * events send only group, action and order number. The homepage call reduces the story list to one
 * joined id string and passes it to trackSingleParamEvent.
 */
package app.analytics4

import app.tracking.AnalyticsService
import com.fentavio.peltedor.Story
import content.model.PeltedorEventData

/**
 * All events go under the one name "Peltedor" and differ only in which peltedor_ keys they carry.
 */
class PeltedorEventTracker(private val analytics: AnalyticsService) : PeltedorTracker {
    override fun trackStoryAction(data: PeltedorEventData) {
        // Values are typed Any?, so null fields from PeltedorEventData go into the map as they
        // are.
        val taggingParams: Map<String, Any?> = mapOf(
            "peltedor_group_id" to data.groupId,
            "peltedor_group_name" to data.groupName,
            "peltedor_story_id" to data.storyId,
            "peltedor_content_type" to data.contentType,
            "peltedor_interaction_type" to data.interactionType,
            "peltedor_watched" to data.watchedPercent,
            "peltedor_action" to data.action,
            "peltedor_product_id" to data.productId,
            "peltedor_product_name" to data.productName,
            "peltedor_URL" to data.url
        )
        analytics.trackEvent("Peltedor", taggingParams)
    }

    override fun trackStoryWatched(data: PeltedorEventData) {
        val taggingParams: Map<String, Any?> = mapOf(
            "peltedor_group_id" to data.groupId,
            "peltedor_group_name" to data.groupName,
            "peltedor_story_id" to data.storyId,
            "peltedor_content_type" to data.contentType,
            "peltedor_interaction_type" to data.interactionType,
            "peltedor_watched" to data.watchedPercent,
            "peltedor_action" to data.action
        )
        analytics.trackEvent("Peltedor", taggingParams)
    }

    override fun trackHomepageLoaded(storyGroupList: List<Story>?) {
        // Story uniqueIds are joined with ", ", so ids "a" and "b" give "a, b". A null list gives
        // null and an empty list gives an empty string.
        val groupIds: String? = storyGroupList?.joinToString(", ") { it.uniqueId }
        val key: String = "peltedor_group_id"
        val action: String = "homepage_loaded"
        // The key, the joined ids, the analytics service and the "homepage_loaded" action are
        // passed on to trackSingleParamEvent in this order.
        trackSingleParamEvent(key, groupIds, analytics, action)
    }

    override fun trackStoryOrder(data: PeltedorEventData) {
        // Order events carry only these four keys, so the story, content and watch fields are not
        // sent.
        val taggingParams: Map<String, Any?> = mapOf(
            "peltedor_group_id" to data.groupId,
            "peltedor_group_name" to data.groupName,
            "peltedor_action" to data.action,
            "peltedor_order_number" to data.orderNumber
        )
        analytics.trackEvent("Peltedor", taggingParams)
    }
}
