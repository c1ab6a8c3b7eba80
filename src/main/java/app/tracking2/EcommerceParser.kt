/*
 * Turns the loosely typed e-commerce maps of analytics events into purchase records, product
 * entries and flat item maps. convertEvent reads ecommerce.purchase into PurchaseData, and
 * convertWebData reduces that data's action field to a PurchaseSummary. mapItems flattens the
 * first product list it finds into maps keyed item_*. calculateValue passes mapItems' output
 * through the shared toProductList helper and sums quantity times price. Every value comes from an
 * untyped Map or List, so each one is type-checked or cast when read.
 */
package app.tracking2

import app.events2.AnalyticsEvent
import model.ProductEntry
import app.events2.WebData as PurchaseData
import app.events2.TransactionInfo as PurchaseSummary

private const val ECOMMERCE_FIELD = "ecommerce"

private const val PRODUCTS_FIELD = "products"

private const val PRICE = "price"

private const val QUANTITY = "quantity"

private const val NAME = "name"

private const val ID = "id"

private const val BRAND = "brand"

private const val CATEGORY = "category"

private const val CATEGORY2 = "dimension22"

private const val CATEGORY3 = "dimension23"

private const val CATEGORY4 = "dimension24"

private const val CATEGORY5 = "dimension26"

private const val VARIANT = "variant"

private const val PURCHASE = "purchase"
private const val INDEX = "index"
private const val CHECKOUT = "checkout"
private const val ITEMS = "items"

private const val SHIPPING = "shipping"

/**
 * Parses e-commerce data from analytics events.
 */
class EcommerceParser : EventMapper {
    /**
     * Extracts Billing data from Analytics event if present.
     */
    override fun convertEvent(event: AnalyticsEvent): PurchaseData? {
        // Null is returned when ecommerce, its purchase entry or that entry's actionField is
        // absent, and also when purchase or actionField is not a map.
        val ecommerceData = event.ecommerce ?: return null

        @Suppress("UNCHECKED_CAST")
        val purchaseData = ecommerceData?.get(PURCHASE) as? Map<String, Any>
        if (purchaseData == null) return null

        @Suppress("UNCHECKED_CAST")
        val actionField = purchaseData["actionField"] as? Map<*, *> ?: return null
        // Only String keys are copied, in their original order, so entries with other key types
        // are dropped.
        val actionFieldData = LinkedHashMap<String, Any?>()
        for ((key, value) in actionField) {
            if (key is String) {
                actionFieldData[key] = value
            }
        }
        // This cast has no null fallback, so a products entry that is absent or not a list throws
        // instead of giving null.
        val productsList = purchaseData["products"] as List<*>
        return PurchaseData(
            actionField = actionFieldData,
            products = productsList.toProductList(),
        )
    }

    /**
     * Builds a [PurchaseSummary] from the action field of [PurchaseData].
     */
    override fun convertWebData(data: PurchaseData?): PurchaseSummary? {
        val actionField = data?.actionField ?: return null
        // transactionTotal is filled from the shipping value. A number or numeric string is
        // converted, so "12.5" gives 12.5, while "abc", null or any other type gives 0.0.
        val totalAmount =
            when (val raw = actionField?.get(SHIPPING)) {
                is Number -> raw.toDouble()
                is String -> raw.toDoubleOrNull() ?: 0.0
                else -> 0.0
            }
        // The id and affiliation entries must be Strings; if either one is absent or has another
        // type, the cast throws.
        return PurchaseSummary(
            transactionId = actionField["id"] as String,
            transactionTotal = totalAmount,
            affiliation = actionField["affiliation"] as String,
        )
    }

    /**
     * Maps event items list into standard format using product or checkout data.
     */
    override fun mapItems(eventData: Map<String, Any?>): List<Map<String, Any?>?> {
        val ecommerceData = eventData[ECOMMERCE_FIELD] as? Map<*, *>
        val topLevelProducts = eventData[PRODUCTS_FIELD]
        val topLevelItems = eventData[ITEMS]
        val ecommerceProducts = ecommerceData?.get(PRODUCTS_FIELD)
        val checkoutProducts =
            (ecommerceData?.get(CHECKOUT) as? Map<*, *>)?.get(PRODUCTS_FIELD)
        val purchaseProducts =
            (ecommerceData?.get(PURCHASE) as? Map<*, *>)?.get(PRODUCTS_FIELD)

        // Sources are tried in this order, and the first value that is a List wins even when it is
        // empty. An empty top-level products list therefore hides ecommerce products, and if no
        // source is a list the result is empty.
        val productsData =
            listOf(
                topLevelProducts,
                topLevelItems,
                ecommerceProducts,
                checkoutProducts,
                purchaseProducts,
                ).firstNotNullOfOrNull { value ->
                value as? List<*>
                } ?: return emptyList()

        // Entries that are not maps are skipped, null fields are removed from each product, and
        // quantity becomes text, so 2 gives "2". index comes from indexOf on the unfiltered list:
        // in [a, "x", b], b gets 2, and equal product maps share the first one's index.
        return productsData
            .mapNotNull { item -> item as? Map<*, *> }
            .map { product ->
                mapOf(
                    "item_name" to product[NAME],
                    "item_id" to product[ID],
                    "price" to product[PRICE],
                    "quantity" to product[QUANTITY]?.toString(),
                    "item_brand" to product[BRAND],
                    "item_category" to product[CATEGORY],
                    "item_category2" to product[CATEGORY2],
                    "item_category3" to product[CATEGORY3],
                    "item_category4" to product[CATEGORY4],
                    "item_category5" to product[CATEGORY5],
                    "item_variant" to product[VARIANT],
                    INDEX to productsData.indexOf(product),
                ).filterValues { it != null }
            }
    }

    /**
     * Calculates total order value from product items.
     */
    override fun calculateValue(event: AnalyticsEvent): Double =
        mapItems(event.data).toProductList().sumOf { product -> product.quantity * product.price }

    private companion object {
        /**
         * Parses analytics payload to extract product details.
         */
        private fun Any?.toProductList(): List<ProductEntry> {
            // A receiver that is not a List gives an empty list. calculateValue feeds mapItems'
            // output in here, so quantity arrives as text: quantity "2" with price 9.5 adds 19.0
            // to the sum.
            val listData = this as? List<*> ?: return emptyList()

            // Every element yields an entry, including one that is not a map, and a missing or
            // unparsable value becomes 0 or 0.0. A Number quantity is truncated by toInt, so 2.7
            // gives 2, while the string "2.5" fails toIntOrNull and gives 0.
            return listData.map { item ->
                val itemMap = item as? Map<*, *>
                val price =
                    when (val priceValue = itemMap?.get(PRICE)) {
                        is Number -> priceValue.toDouble()
                        is String -> priceValue.toDoubleOrNull()
                        else -> null
                    }
                val quantity =
                    when (val quantityValue = itemMap?.get(QUANTITY)) {
                        is Number -> quantityValue.toInt()
                        is String -> quantityValue.toIntOrNull()
                        else -> null
                    }
                ProductEntry(
                    quantity = quantity ?: 0,
                    price = price ?: 0.0,
                )
            }
        }
    }
}
