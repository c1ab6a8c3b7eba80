package app.jalvivo.model

import java.util.concurrent.ConcurrentHashMap

/** Recommended items' details by item number. */
class RecommendationItemCache {
    private val items = ConcurrentHashMap<String, CachedRecommendationItem>()

    operator fun get(itemNumber: String): CachedRecommendationItem? = items[itemNumber]

    operator fun set(itemNumber: String, item: CachedRecommendationItem) {
        items[itemNumber] = item
    }

    operator fun contains(itemNumber: String): Boolean = items.containsKey(itemNumber)
}
