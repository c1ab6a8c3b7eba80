/*
 * Scans a story's JSON text for product placeholders and groups them by the alphanumeric name
 * after p_. Each placeholder is classified by matching its whole text against one pattern per
 * field type. An unknown suffix adds no field, but its group is still created.
 */
package product.feed

import org.json.JSONObject

class ProductTemplateParser {

    /**
     * Group 1 is the full name and group 2 the group name: @{p_hero_image_2} gives p_hero_image_2
     * and hero. The lazy tail ends at the first closing brace.
     */
    private val placeholderRegex = Regex("@\\{(p_(\\p{Alnum}+).+?)\\}")
    private val titleRegex = Regex("p_\\p{Alnum}+_title")
    private val imageRegex = Regex("p_\\p{Alnum}+_image_(\\d+)")
    private val ctaRegex = Regex("p_\\p{Alnum}+_cta")
    private val descRegex = Regex("p_\\p{Alnum}+_desc")
    private val priceRegex = Regex("p_\\p{Alnum}+_price")
    private val salesPriceRegex = Regex("p_\\p{Alnum}+_s_price")
    private val discountRegex = Regex("p_\\p{Alnum}+_discount")
    private val ctaTextRegex = Regex("p_\\p{Alnum}+_cta_text")
    private val productsRegex = Regex("p_\\p{Alnum}+_products")
    private val pgidRegex = Regex("p_\\p{Alnum}+_pgid")
    private val pidRegex = Regex("p_\\p{Alnum}+_pid")

    /**
     * A placeholder found twice adds its field twice. Any exception, such as an image number too
     * large for Int, discards all results and returns an empty map.
     */
    internal fun parse(story: JSONObject): Map<String, List<ProductField>> {
        return try {
            val fieldsMapping = mutableMapOf<String, MutableList<ProductField>>()

            placeholderRegex.findAll(story.toString())
                .forEach { matchResult ->
                    val mappingName = matchResult.groupValues[2]
                    if (!fieldsMapping.containsKey(mappingName)) {
                        fieldsMapping[mappingName] = mutableListOf()
                    }

                    val productField = fieldFor(matchResult.groupValues[1])
                    if (productField != null) {
                        fieldsMapping[mappingName]?.add(productField)
                    }
                }

            fieldsMapping
        } catch (e: Exception) {
            emptyMap()
        }
    }

    private fun fieldFor(field: String): ProductField? {
        return if (titleRegex.matches(field)) {
            ProductField(field, ProductFieldType.Title)
        } else if (imageRegex.matches(field)) {
            // The digits after _image_ become the 1-based image position: p_hero_image_2 gives 2.
            val imageIndex = imageRegex.find(field)?.groupValues?.get(1)?.toInt()
            if (imageIndex != null) ImageProductField(field, imageIndex) else null
        } else if (ctaRegex.matches(field)) {
            ProductField(field, ProductFieldType.CTA)
        } else if (descRegex.matches(field)) {
            ProductField(field, ProductFieldType.Description)
        } else if (priceRegex.matches(field)) {
            ProductField(field, ProductFieldType.Price)
        } else if (salesPriceRegex.matches(field)) {
            ProductField(field, ProductFieldType.SalesPrice)
        } else if (discountRegex.matches(field)) {
            ProductField(field, ProductFieldType.Discount)
        } else if (ctaTextRegex.matches(field)) {
            ProductField(field, ProductFieldType.CTAText)
        } else if (productsRegex.matches(field)) {
            ProductsField(field)
        } else if (pidRegex.matches(field)) {
            ProductField(field, ProductFieldType.ProductID)
        } else if (pgidRegex.matches(field)) {
            ProductField(field, ProductFieldType.ProductGroupID)
        } else {
            null
        }
    }
}
