/*
 * Pairs a story JSON with the placeholder groups parsed from it.
 */
package product.feed

import org.json.JSONObject

data class ProductFeedTemplate(
    val placeholders: ArrayList<ProductPlaceholder>,
    val storyJSON: JSONObject
)
