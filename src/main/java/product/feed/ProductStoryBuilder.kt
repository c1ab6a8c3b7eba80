/*
 * Fills story templates with product data by string substitution on each story's serialized JSON.
 * Each placeholder group takes the first unused product that fits all its fields, and
 * products-only groups are then filled with lists of further products. A story is kept only if
 * every group was filled. Its products are then removed from the shared list, so later templates
 * draw from the rest. Groups record products that failed them in nonMatchingProducts, which stays
 * on the placeholder objects after the call.
 */
package product.feed

import com.fentavio.peltedor.config.PeltedorProductConfig
import com.fentavio.peltedor.data.managers.product.STRProductItem

import org.json.JSONObject
import util.elementOrNull
import java.math.MathContext
import java.math.RoundingMode
import kotlin.math.ceil

class ProductStoryBuilder(private val productConfig: PeltedorProductConfig) {
    /**
     * Mutates both inputs: productItems loses the products of each kept story, and placeholders
     * gain failed ids. The result holds at most one story per feed template, in template order.
     */
    fun buildFeeds(
        feedTemplates: List<ProductFeedTemplate>,
        productItems: ArrayList<STRProductItem>
    ): ArrayList<JSONObject> {
        val productStories = arrayListOf<JSONObject>()

        for (feedTemplate in feedTemplates) {
            // Ids taken by this story: a product fills at most one group per story, and the count
            // drives the completeness check below.
            val usedProducts = LinkedHashSet<String>()
            val peltedorJSON = feedTemplate.storyJSON.toString()
            val feedTemplates = feedTemplate.placeholders
            // Products-only groups met during matching, filled later in one step. ProductsField
            // equality is by name and bounds, so a repeated name is recorded once.
            val ignoredProductsField = LinkedHashSet<ProductsField>()
            var feed: String? = peltedorJSON

            // Groups are filled in order, and each scans products from the list start, so earlier
            // groups get earlier products.
            templateLoop@ for (template in feedTemplates) {
                productLoop@ for (product in productItems) {
                    if (usedProducts.contains(product.productId)) {
                        continue@productLoop
                    }

                    if (template.nonMatchingProducts.contains(product.productId)) {
                        continue@productLoop
                    }

                    // Marked as failing up front; the mark is taken back only on success or for a
                    // products-only group, so every rejection below leaves it recorded.
                    template.nonMatchingProducts.add(product.productId)

                    // Fields are filled on a copy, so a product that doesn't fit leaves the feed unchanged.
                    var filledFeed = feed

                    // A field that can't be filled sets the copy to null and ends the loop,
                    // rejecting the product for this group.
                    fieldLoop@ for (field in template.fields) {
                        when (field.type) {
                            ProductFieldType.Title -> {
                                // Values are escaped as JSON string content, since placeholders
                                // sit inside string literals of the serialized story.
                                filledFeed = filledFeed?.replace("@{${field.fieldName}}", jsonEscaped(product.title))
                            }
                            ProductFieldType.Image -> {
                                val imageField = field as? ImageProductField
                                if (imageField == null) {
                                    filledFeed = null
                                    break@fieldLoop
                                }
                                // Position 1 reads list index 0; a missing list or a null result
                                // rejects the product.
                                val productImage = product.imageUrls?.let { imageUrls ->
                                    elementOrNull(imageField.productId - 1, imageUrls)
                                }
                                filledFeed = if (productImage != null) {
                                    filledFeed?.replace("@{${field.fieldName}}", jsonEscaped(productImage))
                                } else {
                                    filledFeed = null
                                    break@fieldLoop
                                }
                            }
                            ProductFieldType.CTA -> {
                                filledFeed = filledFeed?.replace("@{${field.fieldName}}", jsonEscaped(product.url))
                            }
                            ProductFieldType.Description -> {
                                val desc = product.desc
                                if (desc != null) {
                                    filledFeed = filledFeed?.replace("@{${field.fieldName}}", jsonEscaped(desc))
                                } else {
                                    filledFeed = null
                                    break@fieldLoop
                                }
                            }
                            ProductFieldType.Price -> {
                                // With a separate sales price field this shows the regular price;
                                // otherwise it shows the sales price, falling back to the regular
                                // price when that yields null. Without a priceFormatter both give
                                // null and the product is rejected.
                                val price = if (template.hasSalesPrice) {
                                    productConfig.priceFormatter?.formatCurrency(product.currency, product.price)
                                } else {
                                    productConfig.priceFormatter?.formatCurrency(
                                        product.currency,
                                        product.salesPrice
                                    ) ?: productConfig.priceFormatter?.formatCurrency(
                                        product.currency,
                                        product.price
                                    )
                                }

                                if (price != null) {
                                    filledFeed = filledFeed?.replace("@{${field.fieldName}}", jsonEscaped(price))
                                } else {
                                    filledFeed = null
                                    break@fieldLoop
                                }
                            }
                            ProductFieldType.SalesPrice -> {
                                if (product.salesPrice != null) {
                                    val salesPrice = productConfig.priceFormatter?.formatCurrency(
                                        product.currency,
                                        product.salesPrice
                                    )
                                    filledFeed = if (salesPrice != null) {
                                        filledFeed?.replace("@{${field.fieldName}}", jsonEscaped(salesPrice))
                                    } else {
                                        filledFeed = null
                                        break@fieldLoop
                                    }
                                } else {
                                    filledFeed = null
                                    break@fieldLoop
                                }
                            }
                            ProductFieldType.Discount -> {
                                val salesPrice = product.salesPrice
                                if (salesPrice != null) {
                                    // Only a sales price strictly below the price gives a
                                    // discount.
                                    if (salesPrice >= product.price) {
                                        filledFeed = null
                                        break@fieldLoop
                                    }
                                    // BigDecimal math from the decimal strings, rounded up to
                                    // whole percent: price 80 and sales price 59.99 give 20.01 /
                                    // 80 = 0.250125, then 25.0125, then 26%.
                                    val discountRatio = (product.price.toString().toBigDecimal() - salesPrice.toString().toBigDecimal())
                                        .divide(product.price.toString().toBigDecimal(), MathContext.DECIMAL64)
                                    val ceil = discountRatio.movePointRight(2).setScale(0, RoundingMode.CEILING)
                                    filledFeed = filledFeed?.replace("@{${field.fieldName}}", "${ceil.toInt()}%")
                                } else {
                                    filledFeed = null
                                    break@fieldLoop
                                }
                            }
                            ProductFieldType.CTAText -> {
                                val ctaText = product.ctaText
                                if (ctaText != null) {
                                    filledFeed = filledFeed?.replace("@{${field.fieldName}}", jsonEscaped(ctaText))
                                } else {
                                    filledFeed = null
                                    break@fieldLoop
                                }
                            }
                            ProductFieldType.Products -> {
                                val productsField = field as? ProductsField
                                if (productsField == null) {
                                    filledFeed = null
                                    break@fieldLoop
                                }
                                // A group made of a single products placeholder is never filled
                                // here; it is recorded for the secondary step, and each product is
                                // passed over without being marked failing.
                                if (template.isProductsOnly) {
                                    ignoredProductsField.add(productsField)

                                    // Products-only placeholders are filled in the secondary slot step,
                                    // so the product stays available for this template.
                                    template.nonMatchingProducts.remove(product.productId)
                                    filledFeed = null
                                    break@fieldLoop
                                } else {
                                    // The enclosing quotes are replaced too, turning the string
                                    // value into a JSON array with one product reference.
                                    filledFeed = filledFeed?.replace(
                                        "\"@{${productsField.fieldName}}\"",
                                        "[${toProductJson(product)}]"
                                    )
                                }
                            }
                            ProductFieldType.ProductID -> {
                                filledFeed = filledFeed?.replace("@{${field.fieldName}}", jsonEscaped(product.productId))
                            }
                            ProductFieldType.ProductGroupID -> {
                                filledFeed = filledFeed?.replace("@{${field.fieldName}}", jsonEscaped(product.productGroupId))
                            }
                        }
                    }

                    // The feed stays untouched and the next product is tried; if none fits, the
                    // group stays unfilled and the count check fails.
                    if (filledFeed == null) {
                        continue@productLoop
                    }

                    // All fields are filled with the current product, so the product is used for this
                    // placeholder and the next placeholder is tried.
                    template.nonMatchingProducts.remove(product.productId)
                    feed = filledFeed
                    usedProducts.add(product.productId)
                    continue@templateLoop
                }
            }

            // Every group except recorded products-only ones must have its own product: three
            // groups with one products-only group need two used ids. A products-only group is
            // recorded only if some eligible product reached it.
            if (feedTemplates.size - ignoredProductsField.size == usedProducts.size) {
                val secondarySlotMap = ignoredProductsField.toList()
                    .associateWith { _ -> false }
                    .toMutableMap()

                for (secondarySlot in secondarySlotMap) {
                    val secondarySlotProducts = mutableListOf<String>()
                    val secondarySlotProductIds = linkedSetOf<String>()

                    // Takes unused products with at least one image URL, in list order.
                    for ((idx, product) in productItems.withIndex()) {
                        if (!usedProducts.contains(product.productId)) {
                            if (product.imageUrls?.isNotEmpty() == true) {
                                secondarySlotProducts.add(toProductJson(product))
                                secondarySlotProductIds.add(product.productId)

                                // At the maximum the collected products replace the quoted
                                // placeholder as an array and become used, so later slots pick
                                // from the rest.
                                if (secondarySlotProductIds.size == secondarySlot.key.maxProductCount) {
                                    feed = feed?.replace(
                                        "\"@{${secondarySlot.key.fieldName}}\"",
                                        "[${secondarySlotProducts.joinToString(",")}]"
                                    )
                                    secondarySlotMap[secondarySlot.key] = true
                                    usedProducts.addAll(secondarySlotProductIds)
                                    break
                                }
                            }
                        }

                                // At the last product the slot takes whatever was collected if it
                                // meets minProductCount. An empty product list never gets here,
                                // leaving the slot unfilled.
                                if (idx == productItems.size - 1) {
                                    if (secondarySlot.key.minProductCount <= secondarySlotProductIds.size) {
                                        feed = feed?.replace(
                                            "\"@{${secondarySlot.key.fieldName}}\"",
                                            "[${secondarySlotProducts.joinToString(",")}]"
                                        )
                                        secondarySlotMap[secondarySlot.key] = true
                                        usedProducts.addAll(secondarySlotProductIds)
                                    }
                                    break
                                }
                    }
                }

                // Any unfilled products-only slot discards the whole story.
                if (secondarySlotMap.containsValue(false)) {
                    feed = null
                }

                if (feed != null) {
                    productStories.add(JSONObject(feed))
                } else {
                    // A dropped story keeps its products in the list for later templates.
                    continue
                }

                productItems.removeAll(ProductIdFilter(usedProducts))
                // With no products left, the remaining feed templates are skipped.
                if (productItems.isEmpty()) {
                    break
                }
            }
        }

        return productStories
    }

    companion object {
        /**
         * Builds the product reference object, with both ids quoted, used as the element of
         * products arrays.
         */
        internal fun toProductJson(product: STRProductItem): String = """{"product_group_id":${JSONObject.quote(product.productGroupId)},"product_id":${JSONObject.quote(product.productId)}}"""

        /**
         * JSONObject.quote escapes and wraps the value in quotes; stripping the outer quotes
         * leaves text that fits inside an existing JSON string.
         */
        private fun jsonEscaped(value: String): String {
            val quoted = JSONObject.quote(value)
            return quoted.substring(1, quoted.length - 1)
        }
    }
}
