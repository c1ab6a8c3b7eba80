/*
 * Stores per-item timestamps in shared preferences and reports bag items whose timestamp has
 * outlived their category's removal time. Removal and review both build keys through buildKey from
 * the category tag, the normalized item number and the reference. Review checks consent first,
 * clearing the store if consent is refused, and goes on only when forced.
 */
package app.bag.timestamplogger

import agents.bag.ShoppingBagAgent
import android.app.Application
import app.consent.ConsentBucket
import app.consent.ConsentManager
import app.consent.isAllowed
import app.prefs.SharedPrefsStore
import app.shoppingbag.dto.ShoppingBagDTO
import app.util.ItemNumberFormatter

class TimedItemsDelegate(
    application: Application,
    private val featureFlags: ConsentManager,
) {
    private val cache: SharedPrefsStore<ItemTimestamp> =
        SharedPrefsStore(application, "TimedItemsTimestamp", ItemTimestamp.serializer())

    companion object {
        // FLOWER with number N and reference R gives FlowersTag:<normalized N>:R, and because
        // PLANT shares the tag, its keys are identical.
        fun buildKey(category: ItemCategory, itemNumber: String, customRefNumber: String): String {
            val categoryNumber = ItemNumberFormatter.normalize(itemNumber)
            return "${category.tag}:$categoryNumber:$customRefNumber"
        }

        private fun findCategory(category: String?): ItemCategory? {
            // Case-insensitive name match, where a null or unknown name yields null.
            return ItemCategory.entries.firstOrNull { it.category.equals(category, true) }
        }
    }

    fun removeTimestamp(customRefNumber: String?, itemNumber: String, category: String?) {
        val categ = findCategory(category)
        // Without a known category and a reference no key exists, so nothing is removed.
        if (categ != null && customRefNumber != null) {
            val key = buildKey(categ, itemNumber, customRefNumber)

            cache.remove(key)

            if (categ.linkedItemTag != null) {
                // The linked entry puts the linked-item tag where the item number goes, without
                // normalizing it.
                val nextItemTag = "${categ.tag}:${categ.linkedItemTag}:$customRefNumber"
                cache.remove(nextItemTag)
            }
        }
    }

    private val trackedCategories = listOf(ItemCategory.FLOWER, ItemCategory.PLANT)

    // Reports tracked items whose stored timestamp is older than their category's removal time.
    suspend fun reviewTimestamps(
        data: Result<ShoppingBagDTO>,
        forceReviewComplete: Boolean = false,
        service: ShoppingBagAgent,
        callback: (ShoppingItemDetails) -> Unit,
    ) {
        // Refused consent discards every stored timestamp, not only expired ones.
        if (!featureFlags.isAllowed(ConsentBucket.CoreAppFunctionality)) {
            cache.clear()
            return
        }

        // With the default false, the call ends here.
        if (!forceReviewComplete) {
            return
        }

        data.getOrNull()?.bag?.items?.forEach { item ->
            val category = findCategory(item.itemCategory)

            if (category != null && category in trackedCategories) {
                val itemNumber = item.itemNumber
                val productName = item.productName
                val itemCategory = item.itemCategory
                val itemId = item.itemId
                val customItemReference = item.customItemReference

                val shoppingItemDetails = ShoppingItemDetails(
                    itemNumber,
                    productName,
                    itemCategory,
                    itemId,
                    customItemReference,
                )

                // A null number or reference becomes an empty key part.
                val timestamp = cache.get(buildKey(category, itemNumber.orEmpty(), customItemReference.orEmpty()))?.timestamp

                // An item stored 40 minutes ago is 2,400,000 ms old, which exceeds 1,800,000, so
                // it is reported, while missing timestamps never report.
                if (timestamp != null && System.currentTimeMillis() - timestamp > category.removalTime) {
                    callback(shoppingItemDetails)

                    // The callback runs first, the stored timestamp stays in place, and this
                    // delegate is handed to ReviewCallback.
                    service.sendRequest(
                        itemId,
                        productName,
                        true,
                        true,
                        customItemReference,
                        itemNumber.orEmpty(),
                        itemCategory,
                        ReviewCallback(this, shoppingItemDetails, service)
                    )
                }
            }
        }
    }
}
