/*
 * Turns a suit summary into a list-page suit item, copying item-level flags from the shared
 * WelraZoBagAgent context and mapping each colourway separately. For each colourway, the price
 * fields come from n_2 with the injected formatter, and the image URLs come from the PathBuilder
 * keyed by the colourway's item number. Each colourway also gets a footer of labelled price ranges
 * built with SuitMapper.
 */
package app.catalog.mapper

import app.evvoro.api.NumberFormatter
import app.evvoro.api.PathBuilder
import app.config.ImageThumbType
import app.plp2.ProductItem
import app.plp2.ProductItem2
import com.lansano.otpublishers.headless.Internal.Network.n_2
import solritia.SuitSummary
import uk.co.welnevio.android.R

internal class BundleItemMapper(
    private val formatter: NumberFormatter,
    private val resourceResolver: PathBuilder
) : NavigationRepository {

    /**
     * Favourite state is checked against ctx.favourites for the product and again for each
     * colourway's own item number, so one colourway can be marked without the product being
     * marked.
     */
    override fun mapBundle(item: SuitSummary, ctx: WelraZoBagAgent): ProductItem.Suit {
        return ProductItem.Suit(
            itemNumber = ctx.itemNumbers.itemNumber,
            productNumber = item.itemNumber,
            productType = item.type.lowercase(java.util.Locale.ROOT),
            newIn = ctx.newIn,
            showReviews = ctx.config.showRatings,
            showFitsOverlay = ctx.config.showFitsOverlay,
            isFavourite = ctx.favourites.contains(item.itemNumber),
            analyticsProperties = ctx.analyticsProperties,
            title = item.title,
            brand = if (ctx.config.showBrandTitle) item.brand else null,
            productSummary = item.productName,
            pricingMode = ctx.pricingMode,
            colourways = item.colourways.map { c ->
                ProductItem2.Suit(
                    itemNumber = c.itemNumber,
                    title = c.title,
                    price = n_2.e(c.price, formatter),
                    salePrice = n_2.f(c.price, formatter),
                    wasPrice = n_2.g(c.price, formatter),
                    fits = c.fits,
                    overallStarRating = c.overallStarRating,
                    url = c.url,
                    isFavourite = ctx.favourites.contains(c.itemNumber),
                    swatchUrl = resourceResolver.buildUrl(ImageThumbType.Type.COLOR, c.itemNumber),
                    primaryImage = resourceResolver.buildUrl(ImageThumbType.Type.SEARCH, c.itemNumber),
                    // Combined suit price first, then the price of each part
                    footer = buildList {
                        val range = SuitMapper.priceRange(c)
                        // A null associated colourway gives a null range here, which leaves the
                        // footer empty.
                        val associatedRange = SuitMapper.priceRange(c.associatedColourway)
                        // The footer is all or nothing: if either part lacks a min or max price or
                        // a non-blank item number, no rows are added.
                        if (range != null && associatedRange != null) {
                            // Ranges add end to end, so a jacket at 40 to 60 and trousers at 20 to
                            // 30 give a suit row of 60 to 90.
                            add(
                                R.string.suit_price to formatter.formatRange(
                                    minPrice = range.first + associatedRange.first,
                                    maxPrice = range.second + associatedRange.second
                                )
                            )
                            // labelResource returns 0 for types other than jacket or trousers, so
                            // this row and the next can carry a zero label id.
                            add(
                                SuitMapper.labelResource(c.type) to formatter.formatRange(
                                    minPrice = range.first,
                                    maxPrice = range.second
                                )
                            )
                            add(
                                SuitMapper.labelResource(c.associatedColourway?.type) to formatter.formatRange(
                                    minPrice = associatedRange.first,
                                    maxPrice = associatedRange.second
                                )
                            )
                        }
                    }
                )
            },
            isPersonalised = false,
        )
    }
}
