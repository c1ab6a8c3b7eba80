/*
 * Bundles the display values of one style, such as media, price data, rating, fit, colour and size
 * options, links, logos and descriptive text, into a single record. It has no behaviour of its own
 * beyond the equals, hashCode, toString, copy and componentN functions a data class generates from
 * its constructor properties.
 */
package pricing.local

import app.size.SizeItem
import product.markdown.MarkdownType
import product.models.CategoryLink
import product.models.Link
import product.models.Logo
import product.models.PDPFeatureFlags

/**
 * Only colorOptions and coords are var, so only they can be reassigned after construction. The
 * generated equals and hashCode include them, so reassigning either changes how an instance
 * compares and hashes while it sits in a hash-based set or map key.
 */
data class StyleConfiguration(
    val imageList: List<Media>,
    val title: String,
    val productName: String,
    val formattedPrice: String,
    val priceOptions: List<Price>,
    val pricing: Pricing,
    val rating: Double,
    val reviewCount: Int,
    val itemNumber: String,
    val formattedItemNumber: String,
    val fitName: String?,
    val colorName: String?,
    val htmlDescription: String,
    val fitOptions: List<Fit>,
    val taglineSizing: String?,
    var colorOptions: List<Color>,
    var coords: List<Coord>,
    val sizeOptions: List<SizeItem>,
    val links: List<Link>,
    val logos: List<Logo>,
    val legalWarning: List<String>,
    val otherDescriptions: List<String>,
    val currencyCode: String,
    val isSupported: Boolean,
    val isBeauty: Boolean,
    val brand: String?,
    val category: String?,
    val templateType: String?,
    val department: String?,
    val isPersonalised: Boolean,
    val chain: String?,
    val fulfilmentType: String?,
    val bannerFragmentId: String?,
    val priceHistory: List<PriceHistoryData>?,
    val personalisedGiftTheme: Int?,
    val multiBuyOffers: List<String>,
    val styleNumber: String?,
    val categoryLinks: List<CategoryLink>?,
    val markdownStyleV2: MarkdownType,
    val splitSizesMap: Map<String, Map<String, List<SizeItem>>>,
    val composition : String?,
    val washingInstructions : String?,
    val featureFlags : List<PDPFeatureFlags>?,
    val pricePerItem: Double?,
    val packQuantity: Int?
)
