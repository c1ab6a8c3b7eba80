/*
 * Maps a standard product summary to a list item. It marks the item as furniture when its category
 * contains one of a few keywords, and as personalised only for one brand in one country, both read
 * from global AppControlState. Colourways are mapped one by one, with prices from n_2 and image
 * URLs keyed by item number.
 */
package app.catalog.mapper

import app.appcontrol.AppControlState
import app.evvoro.api.NumberFormatter
import app.evvoro.api.PathBuilder
import app.config.ImageThumbType
import app.plp2.ProductItem
import app.plp2.ProductItem2
import com.lansano.otpublishers.headless.Internal.Network.n_2
import solritia.ProductSummary

internal class FurnitureItemMapper(
    private val formatter: NumberFormatter,
    private val resourceResolver: PathBuilder
) : ButtonDefaults {

    /**
     * These are matched as case-insensitive substrings, so "armchair" is also caught by "chair"
     * and a category like "Garden Furniture Sets" matches.
     */
    private val keywords = listOf("sofa", "armchair", "chair", "furniture")

    override fun mapFurniture(item: ProductSummary, ctx: WelraZoBagAgent): ProductItem.Standard {
        val category = item.productCategory
        val favourites = ctx.favourites
        val config = ctx.config

        // A null category is never furniture, while "Sofa Beds" is, because it contains "sofa".
        val isFurniture = category != null && keywords.any {
            category.contains(it, ignoreCase = true)
        }

        // Both checks are evaluated before being combined
        val isTargetBrand = AppControlState.brand.name.equals("next", ignoreCase = true)
        // Both flags depend on global state rather than ctx, so the same input can map differently
        // under another brand or country.
        val isGbCountry = AppControlState.settings.country.code.equals("gb", ignoreCase = true)

        // A null category becomes an empty string in the output, while swatches, collection and
        // isOnline are fixed and do not depend on the input.
        return ProductItem.Standard(
            itemNumber = ctx.itemNumbers.itemNumber,
            productNumber = item.itemNumber,
            productType = item.type.lowercase(java.util.Locale.ROOT),
            newIn = ctx.newIn,
            showReviews = config.showRatings,
            showFitsOverlay = config.showFitsOverlay,
            isFavourite = favourites.contains(item.itemNumber),
            analyticsProperties = ctx.analyticsProperties,
            title = item.title,
            brand = if (config.showBrandTitle) item.brand else null,
            productSummary = item.productName,
            pricingMode = ctx.pricingMode,
            colourways = item.colourways.map { c ->
                ProductItem2.Standard(
                    itemNumber = c.itemNumber,
                    title = c.title,
                    price = n_2.e(c.price, formatter),
                    salePrice = n_2.f(c.price, formatter),
                    wasPrice = n_2.g(c.price, formatter),
                    fits = c.fits,
                    overallStarRating = c.overallStarRating,
                    url = c.url,
                    isFavourite = favourites.contains(c.itemNumber),
                    swatchUrl = resourceResolver.buildUrl(ImageThumbType.Type.COLOR, c.itemNumber),
                    primaryImage = resourceResolver.buildUrl(ImageThumbType.Type.SEARCH, c.itemNumber),
                    personalisedType = c.personalisedType,
                )
            },
            isPersonalised = isTargetBrand && isGbCountry,
            showFavourites = config.showFavourites,
            swatches = emptyList(),
            collection = null,
            isOnline = false,
            productCategory = category ?: "",
            isFurniture = isFurniture
        )
    }
}
