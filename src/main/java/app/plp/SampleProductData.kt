/*
 * Fixed ProductSummary values used as sample content, such as the single carousel item in
 * SharedTransitionContent.
 */
package app.plp

import app.plp2.ProductSummary

class SampleProductData : ProductSummary {
    override val price: String = "£99"

    override val itemNumber: String = "12345"

    override val imageUrl: String = ""

    override val isFavourite: Boolean = false

    override val title: String = "Charcoal Grey Wool Blend Mock Gillet Herringbone Padded Coat"

    override val wasPrice: String = "£100"

    /**
     * The rating is 0.0 rather than null, so checks for a missing rating see a value.
     */
    override val rating: Double? = 0.0

    override val fits: List<String> = listOf("Petite")

    override val salePrice: String = "£78"

    override val brand: String = ""

    override val colour: String = ""
}
