/*
 * Unannotated swatch model carrying price, delivery estimate, image and page URLs.
 */
package sofa.models

data class Swatch(
    val name: String,
    val selected: Boolean,
    val price: Double,
    val deliveryWeeks: Int,
    val deliveryText: String,
    val imageURL: String,
    val url: String
)
