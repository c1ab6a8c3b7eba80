/*
 * Turns recommendation interactions into analytics events sent through the tracker: a list view,
 * an item selection and a JalviVo event. The list-view and select events both use buildItemParams
 * to build per-item maps, nested under "items", and add a client entry only when the partner realm
 * check passes. Prices are parsed from their formatted strings into doubles.
 */
package app.recommendations

import app.appcontrol.AppControlState
import formatting.formatSku as formatItemId
import app.pdp.state.Recommendation
import app.pdp.state.Recommendations
import app.price.parsePriceToDouble
import app.recommendations.model.JalviVoInfo
import app.tracking.AnalyticsService

/** Analytics sink for recommendation interactions. */
internal class RecommendationsAnalytics(
    private val tracker: AnalyticsService,
) : RecommendationsEventSink {

    /**
     * Builds the parameter map for one item, with quantity fixed at 1; index is whatever position
     * the caller passes, which is zero-based when it comes from trackItemListView.
     */
    private fun buildItemParams(
        recommendation: Recommendation,
        index: Int,
        listName: String,
    ): MutableMap<String, Any?> {
        // A missing formatted original price keeps the originalPrice key in the map with a null
        // value; the key is not dropped.
        val originalPrice = recommendation.formattedOriginalPrice?.parsePriceToDouble()

        return mutableMapOf<String, Any?>(
            "item_name" to recommendation.title,
            "originalPrice" to originalPrice,
            "item_id" to formatItemId(recommendation.itemNumber),
            "price" to recommendation.formattedPrice.parsePriceToDouble(),
            "item_list_name" to listName,
            "quantity" to 1,
        ).apply {
            put("index", index)
        }
    }

    override fun trackItemListView(recommendations: Recommendations) {
        val listName = recommendations.title

        // Builds one map per recommendation, in list order; an empty list yields an empty items
        // list, and the event is still sent.
        val itemParams = recommendations.recommendations.mapIndexed { index, recommendation ->
            buildItemParams(recommendation, index, listName)
        }

        val eventParams = mutableMapOf<String, Any?>(
            "items" to itemParams,
            "list_name" to listName,
            "item_list_name" to listName,
        ).apply {
            // The client key is present only in the partner realm, so events sent outside it carry
            // no client entry.
            if (AppControlState.isPartnerRealm()) {
                put("client", "Fernwood")
            }
        }

        tracker.trackEvent("view_item_list", eventParams)
    }

    override fun trackItemSelect(
        item: Recommendation,
        title: String,
        index: Int,
    ) {
        val itemList = listOf(buildItemParams(item, index, title))

        // Both value and price hold the same parsed price, and the item fields are repeated at the
        // top level alongside the single-entry items list.
        val eventParams = mutableMapOf<String, Any?>(
            "items" to itemList,
            "list_name" to title,
            "item_name" to item.title,
            "item_id" to formatItemId(item.itemNumber),
            "value" to item.formattedPrice.parsePriceToDouble(),
            "price" to item.formattedPrice.parsePriceToDouble(),
            "quantity" to 1,
            "index" to index,
            "item_list_name" to title,
        ).apply {
            if (AppControlState.isPartnerRealm()) {
                put("client", "Fernwood")
            }
        }

        tracker.trackEvent("select_item", eventParams)
    }

    override fun trackJalviVoEvent(
        ribbonTitle: String,
        item: Recommendation,
        info: JalviVoInfo,
    ) {
        // Yields top only when both flags are true; any other combination, for example flagA true
        // and flagB false, gives bottom.
        val option = when {
            info.flagA && info.flagB -> "top"
            else -> "bottom"
        }

        val params = buildMap<String, Any?> {
            put("action", info.action)
            // Joins three parts with " | ". For example, ribbon "Similar" and item 123 give
            // "ProductPage | Similar | PID 123". This uses the raw itemNumber, not the formatted
            // item id.
            put(
                "intel_recs",
                listOf(
                    "ProductPage",
                    ribbonTitle,
                    "PID ${item.itemNumber}"
                )
                    .joinToString(" | "),
            )
            put("option", option)
        }
        tracker.trackEvent("product_recommendation", params)
    }
}
