/*
 * Builds a sofa list item from a sofa summary, sharing the item-level fields with the other
 * mappers through WelraZoBagAgent but filling the colourway fields differently.
 */
package app.catalog.mapper

import app.evvoro.api.NumberFormatter
import app.evvoro.api.PathBuilder
import app.config.ImageThumbType
import app.plp2.ProductItem
import app.plp2.ProductItem2
import com.lansano.otpublishers.headless.Internal.Network.n_2
import solritia.SofaSummary

internal class ChipItemMapper(
    private val formatter: NumberFormatter,
    private val resourceResolver: PathBuilder
) : DisplayFeatureMappersKt {

    /**
     * Brand is always null here whatever ctx.config.showBrandTitle says, and each colourway gets
     * no fits, no star rating and its colour name as its title.
     */
    override fun mapChip(item: SofaSummary, ctx: WelraZoBagAgent): ProductItem.Sofa {
        // Images are keyed by file names rather than item numbers. The swatch uses
        // colourChipImage. The main image has every .jpg and .jpeg removed, ignoring case and not
        // only at the end, so "AB12.JPG" becomes "AB12".
        return ProductItem.Sofa(
            itemNumber = ctx.itemNumbers.itemNumber,
            productNumber = item.itemNumber,
            productType = item.type.lowercase(java.util.Locale.ROOT),
            newIn = ctx.newIn,
            showReviews = ctx.config.showRatings,
            showFitsOverlay = ctx.config.showFitsOverlay,
            isFavourite = ctx.favourites.contains(item.itemNumber),
            analyticsProperties = ctx.analyticsProperties,
            title = item.title,
            brand = null,
            pricingMode = ctx.pricingMode,
            isPersonalised = false,
            colourways = item.colourways.map { cw ->
                ProductItem2.Sofa(
                    itemNumber = cw.itemNumber,
                    title = cw.colour,
                    price = n_2.e(cw.price, formatter),
                    salePrice = n_2.f(cw.price, formatter),
                    wasPrice = n_2.g(cw.price, formatter),
                    fits = emptyList(),
                    overallStarRating = null,
                    url = cw.url,
                    isFavourite = ctx.favourites.contains(cw.itemNumber),
                    swatchUrl = resourceResolver.buildUrl(
                        type = ImageThumbType.Type.SOFA_CHIP,
                        waveItemNumber = cw.colourChipImage
                    ),
                    primaryImage = resourceResolver.buildUrl(
                        type = ImageThumbType.Type.SEARCH,
                        waveItemNumber = cw.mainImage.replace(".jpg", "", true).replace(".jpeg", "", true)
                    )
                )
            }
        )
    }
}
