package app.plp.analytics

import app.tracking.AnalyticsService
import plp.models.welrazo.Style

/** Maps PLP style models to analytics item maps. */
class PlpItemMapper(private val tracker: AnalyticsService) {

    /**
     * buildItems does not use tracker.
     */
    companion object {
        /** Convert list of style models to items list with analytics keys. */
        fun buildItems(styles: List<Style>): ArrayList<Map<String, Any?>> {
            val items = ArrayList<Map<String, Any?>>()
            // index is the zero-based position in styles. quantity is always 1, and the list name
            // is the same for every item.
            styles.forEachIndexed { index, style ->
                items.add(mapOf(
                    "item_name" to style.title,
                    "item_id" to style.id,
                    "price" to style.price,
                    "item_brand" to style.brand,
                    "item_category" to style.category,
                    "item_list_name" to "SALE PLP ITEMS",
                    "index" to index,
                    "quantity" to 1
                ))
            }
            return items
        }
    }
}
