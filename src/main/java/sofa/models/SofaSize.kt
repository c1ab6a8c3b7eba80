/*
 * One size on offer with its price, dimensions, delivery weeks plus delivery text, image and link.
 */
package sofa.models

data class SofaSize(
        val name: String,
        val selected: Boolean,
        val price: Double,
        val dimensions: SofaDimensions,
        val deliveryWeeks: Int,
        val deliveryText: String,
        val imageURL: String,
        val url: String
)
