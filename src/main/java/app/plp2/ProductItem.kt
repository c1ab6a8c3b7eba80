/*
 * Models every tile a product list can show as one sealed hierarchy, where each variant carries a
 * key, an item number and a new-in flag plus the fields its layout needs. Loading and Error hold
 * little more than identity and type, and NextAd holds an ad slot. Lite, Standard, Bundle, Sofa
 * and Suit implement ColourWaysProvider, whose createRequest returns a copy with isFavourite
 * recomputed from a set of saved item numbers for the item and for each of its colour ways. The
 * other variants carry UiColourWay lists and keep whatever favourite state they were built with.
 */
package app.plp2

import app.lanrorio.ItemOption
import app.filters2.ItemNumbersItem
import plp.DiscountType
import app.size.SizeItem

/**
 * Because the class is sealed, a `when` used as an expression over ProductItem must name every
 * variant, so adding a variant means updating each such branch.
 */
sealed class ProductItem {

    /**
     * Each variant supplies its own key. Loading copies it from the item number, and NextAd
     * defaults it to a fixed constant, so two NextAd built with the default share the same key.
     */
    abstract val key: String
    /**
     * Matched by exact string against the saved-item set in every createRequest, for both the
     * parent item and each colour way.
     */
    abstract val itemNumber: String

    /**
     * Defaults to false in Error, WelraZoActive and NextAd, so those are never new-in unless a
     * caller says so.
     */
    abstract val newIn: Boolean

    /**
     * Placeholder tile with only identity, type and the two overlay flags, both off by default.
     */
    data class Loading(
        override val key: String,
        override val itemNumber: String,
        val type: String,
        override val newIn: Boolean,
        val showRatings: Boolean = false,
        val showFitsOverlay: Boolean = false
    ) : ProductItem() {

        // The item number doubles as the key while the item is loading.
        constructor(item: ItemNumbersItem) : this(
            key = item.itemNumber,
            itemNumber = item.itemNumber,
            type = item.type,
            newIn = item.newIn
        )
    }

    /**
     * newIn has a default but key comes after it, so a positional call must still pass newIn, and
     * a call that leaves newIn out must name key.
     */
    data class Error(
        override val itemNumber: String,
        val type: String,
        override val newIn: Boolean = false,
        override val key: String,
        val showRatings: Boolean = false,
        val showFitsOverlay: Boolean = false
    ) : ProductItem()

    /**
     * Unlike Standard, it keeps the chosen size as a nullable SizeItem rather than an index and
     * carries the discount and further-reduction fields. showFavourites has a default in the
     * middle of the list, so callers that leave it out must name the parameters after it.
     */
    data class Lite(
        override val key: String,
        override val itemNumber: String,
        val type: String,
        override val newIn: Boolean,
        val showRatings: Boolean,
        val showFitsOverlay: Boolean,
        val isFavourite: Boolean,
        override val analyticsProperties: Map<String, Any>,
        val title: String,
        val brandTitle: String?,
        val pricingMode: GiftCardItemLayout,
        override val colorWays: List<ProductItem2.Lite>,
        val isSpecialOffer: Boolean,
        val showFavourites: Boolean = false,
        val sizes: List<ItemOption>,
        val selectedSize: SizeItem?,
        val isAddingToBag: Boolean,
        val category: String,
        val discountFraction: Float,
        val discountType: DiscountType,
        val isFurtherReductions: Boolean,
        val showFurtherReductions: Boolean,
        val showDiscountSash: Boolean,
        val showAddToBag: Boolean,
    ) : ProductItem(), ColourWaysProvider {

        // Marks this item and its colour ways as favourites when they are among the saved items.
        override fun createRequest(
            savedItems: Set<String>
        ): ProductItem {
            // A plain set lookup: the item counts as a favourite only if its own item number is
            // present, whatever its colour ways hold.
            val isFav = savedItems.contains(itemNumber)
            // Each colour way is rebuilt field by field rather than copied, so a field added to
            // ProductItem2.Lite but not listed here is not carried over.
            val colorWayRequest = colorWays.map {

                // Each colour way is checked on its own. With saved items {"A1"}, a parent "A1"
                // and a colour way "B2", the parent becomes a favourite and the colour way does
                // not.
                val isChildFav = savedItems.contains(it.itemNumber)

                ProductItem2.Lite(
                    itemNumber = it.itemNumber,
                    title = it.title,
                    price = it.price,
                    salePrice = it.salePrice,
                    wasPrice = it.wasPrice,
                    fits = it.fits,
                    rating = it.rating,
                    url = it.url,
                    isFavourite = isChildFav,
                    swatchImageUrl = it.swatchImageUrl,
                    mainImageUrl = it.mainImageUrl,
                    markdownType = it.markdownType
                )
            }

            // copy builds a new Lite with only these two fields changed. Every other field,
            // including the analytics map and size list, is the same reference as in the receiver,
            // and the receiver itself is left unchanged.
            return copy(
                colorWays = colorWayRequest,
                isFavourite = isFav
            )
        }
    }

    /**
     * Standard keeps the selected size as an index into sizes, which is null when none is chosen,
     * and adds productName and isSofaLayout. Its showFavourites has no default, unlike Lite's.
     */
    data class Standard(
        override val key: String,
        override val itemNumber: String,
        val type: String,
        override val newIn: Boolean,
        val showRatings: Boolean,
        val showFitsOverlay: Boolean,
        val isFavourite: Boolean,
        override val analyticsProperties: Map<String, Any>,
        val title: String,
        val brandTitle: String?,
        val pricingMode: GiftCardItemLayout,
        override val colorWays: List<ProductItem2.Standard>,
        val isSpecialOffer: Boolean,
        val productName: String?,
        val showFavourites: Boolean,
        val sizes: List<ItemOption>,
        val selectedSizeIndex: Int?,
        val addingToBag: Boolean,
        val category: String,
        val isSofaLayout: Boolean
    ) : ProductItem(), ColourWaysProvider {

        /**
         * Follows the same steps as Lite, but the rebuilt colour ways carry personalisedType where
         * Lite's carry markdownType. Any other field of ProductItem2.Standard that is not named
         * below falls back to its default or must be added here.
         */
        override fun createRequest(savedItems: Set<String>): ProductItem {

            // `in` calls contains on the set, so the result is the same as Lite's lookup.
            val saved = itemNumber in savedItems

            val colorWayRequest = colorWays.map {

                // The colour way's favourite flag depends only on its own item number, not on the
                // parent's.
                val childFav = it.itemNumber in savedItems

                ProductItem2.Standard(
                    itemNumber = it.itemNumber,
                    title = it.title,
                    price = it.price,
                    salePrice = it.salePrice,
                    wasPrice = it.wasPrice,
                    fits = it.fits,
                    rating = it.rating,
                    url = it.url,
                    isFavourite = childFav,
                    swatchImageUrl = it.swatchImageUrl,
                    mainImageUrl = it.mainImageUrl,
                    personalisedType = it.personalisedType
                )
            }

            // Returns a new instance. Callers must use the returned item, because this one keeps
            // its old favourite flags.
            return copy(
                colorWays = colorWayRequest,
                isFavourite = saved
            )
        }
    }

    /**
     * A multi-item tile. Its colour ways carry a bundle item number and breakdown on top of the
     * shared price and image fields.
     */
    data class Bundle(
        override val key: String,
        override val itemNumber: String,
        val type: String,
        override val newIn: Boolean,
        val showRatings: Boolean,
        val showFitsOverlay: Boolean,
        val isFavourite: Boolean,
        override val analyticsProperties: Map<String, Any>,
        val title: String,
        val brandTitle: String?,
        val pricingMode: GiftCardItemLayout,
        override val colorWays: List<ProductItem2.Bundle>,
        val isSpecialOffer: Boolean,
        val showFavourites: Boolean,
    ) : ProductItem(), ColourWaysProvider {

        /**
         * Same rules as the other providers: the parent and each colour way are matched against
         * savedItems by item number.
         */
        override fun createRequest(
            savedItems: Set<String>
        ): ProductItem {

            val saved = itemNumber in savedItems

            val colorWayRequest = colorWays.map {

                // Matching uses the colour way's itemNumber only, so a saved entry equal to its
                // bundleItemNumber does not mark it as a favourite.
                val childFav = it.itemNumber in savedItems

                ProductItem2.Bundle(
                    itemNumber = it.itemNumber,
                    bundleItemNumber = it.bundleItemNumber,
                    title = it.title,
                    price = it.price,
                    salePrice = it.salePrice,
                    wasPrice = it.wasPrice,
                    fits = it.fits,
                    rating = it.rating,
                    url = it.url,
                    isFavourite = childFav,
                    swatchImageUrl = it.swatchImageUrl,
                    mainImageUrl = it.mainImageUrl,
                    bundleBreakdown = it.bundleBreakdown
                )
            }

            // Only colorWays and isFavourite differ from the receiver. The bundle flags and
            // pricing mode carry over unchanged.
            return copy(
                colorWays = colorWayRequest,
                isFavourite = saved
            )
        }
    }

    /**
     * Has no size, bag or showFavourites fields, so its tile has less to set up than Standard's.
     */
    data class Sofa(
        override val key: String,
        override val itemNumber: String,
        val type: String,
        override val newIn: Boolean,
        val showRatings: Boolean,
        val showFitsOverlay: Boolean,
        val isFavourite: Boolean,
        override val analyticsProperties: Map<String, Any>,
        val title: String,
        val brandTitle: String?,
        val pricingMode: GiftCardItemLayout,
        override val colorWays: List<ProductItem2.Sofa>,
        val isSpecialOffer: Boolean,
    ) : ProductItem(), ColourWaysProvider {

        /**
         * Recomputes favourites the same way as the other providers.
         */
        override fun createRequest(savedItems: Set<String>): ProductItem {

            val isFav = itemNumber in savedItems

            val colorWayRequest = colorWays.map {

                val childFav = it.itemNumber in savedItems

                // Copies only the fields that every colour-way type shares, with no
                // variant-specific extra.
                ProductItem2.Sofa(
                    itemNumber = it.itemNumber,
                    title = it.title,
                    price = it.price,
                    salePrice = it.salePrice,
                    wasPrice = it.wasPrice,
                    fits = it.fits,
                    rating = it.rating,
                    url = it.url,
                    isFavourite = childFav,
                    swatchImageUrl = it.swatchImageUrl,
                    mainImageUrl = it.mainImageUrl
                )
            }

            return copy(
                colorWays = colorWayRequest,
                isFavourite = isFav
            )
        }
    }

    /**
     * Like Sofa but with productName. Its colour ways carry a price breakdown.
     */
    data class Suit(
        override val key: String,
        override val itemNumber: String,
        val type: String,
        override val newIn: Boolean,
        val showRatings: Boolean,
        val showFitsOverlay: Boolean,
        val isFavourite: Boolean,
        override val analyticsProperties: Map<String, Any>,
        val title: String,
        val brandTitle: String?,
        val pricingMode: GiftCardItemLayout,
        override val colorWays: List<ProductItem2.Suit>,
        val isSpecialOffer: Boolean,
        val productName: String?,
    ) : ProductItem(), ColourWaysProvider {

        /**
         * Recomputes favourites the same way as the other providers.
         */
        override fun createRequest(
            savedItems: Set<String>
        ): ProductItem {
            val isFav = itemNumber in savedItems

            val colorWayRequest = colorWays.map {
                val childFav = it.itemNumber in savedItems
                // priceBreakdown is the only field carried over that the Sofa rebuild lacks.
                ProductItem2.Suit(
                    itemNumber = it.itemNumber,
                    title = it.title,
                    price = it.price,
                    salePrice = it.salePrice,
                    wasPrice = it.wasPrice,
                    fits = it.fits,
                    rating = it.rating,
                    url = it.url,
                    isFavourite = childFav,
                    swatchImageUrl = it.swatchImageUrl,
                    mainImageUrl = it.mainImageUrl,
                    priceBreakdown = it.priceBreakdown,
                )
            }

            // Returns the updated copy, and the receiver stays as it was.
            return copy(
                colorWays = colorWayRequest,
                isFavourite = isFav
            )
        }
    }

    /**
     * This variant does not implement ColourWaysProvider, so it has no createRequest and its
     * favourite state is not refreshed from saved items. Its colorWays are UiColourWay, not
     * ProductItem2.
     */
    data class WelraZoActive(
        override val key: String,
        override val itemNumber: String,
        val type: String,
        override val newIn: Boolean = false,
        val showRatings: Boolean = false,
        val showFitsOverlay: Boolean = false,
        val title: String,
        val colorWays: List<UiColourWay>,
        val brandTitle: String?,
        val isSpecialOffer: Boolean = false,
        val showPriceHistory: Boolean = false,
        val priceHistory: List<Pair<String, String>>,
        val selectedSize: SizeItem?,
        val sizeOptions: List<SizeItem>,
        val addingToBag: Boolean,
        val analyticsProperties: Map<String, Any>,
        val brand: String,
        val category: String,
        val department: String,
        val price: Double,
        val optionNo: String,
        val discountFraction: Float,
        val discountType: DiscountType,
        val isFurtherReductions: Boolean = false,
        val showFurtherReductions: Boolean = false,
        val showDiscountSash: Boolean,
    ) : ProductItem()

    /**
     * Like WelraZoActive but with isFavourite and showFavourites and without addingToBag. It too
     * has no createRequest, so isFavourite is set only where it is built.
     */
    data class WelraZoPreview(
        override val key: String,
        override val itemNumber: String,
        val type: String,
        override val newIn: Boolean,
        val showRatings: Boolean,
        val showFitsOverlay: Boolean,
        val title: String,
        val colorWays: List<UiColourWay>,
        val brandTitle: String?,
        val isSpecialOffer: Boolean,
        val showPriceHistory: Boolean,
        val priceHistory: List<Pair<String, String>>,
        val selectedSize: SizeItem?,
        val sizeOptions: List<SizeItem>,
        val isFavourite: Boolean,
        val showFavourites: Boolean,
        val analyticsProperties: Map<String, Any>,
        val brand: String,
        val category: String,
        val department: String,
        val price: Double,
        val optionNo: String,
        val discountFraction: Float,
        val discountType: DiscountType,
        val isFurtherReductions: Boolean,
        val showFurtherReductions: Boolean,
        val showDiscountSash: Boolean,
    ) : ProductItem()

    /**
     * Has the same fields as ClearanceSuccess. Because data-class equality also compares the
     * class, a SaleSuccess never equals a ClearanceSuccess even when every value matches. The two
     * are also told apart in any `when` over ProductItem.
     */
    data class SaleSuccess(
        override val key: String,
        override val itemNumber: String,
        val type: String,
        override val newIn: Boolean,
        val showRatings: Boolean,
        val showFitsOverlay: Boolean,
        val selectedSizeIndex: Int?,
        val title: String,
        val colorWays: List<UiColourWay>,
        val brandTitle: String?,
        val isSpecialOffer: Boolean,
        val showPriceHistory: Boolean,
        val priceHistory: List<Pair<String, String>>,
        val sizes: List<ItemOption>,
        val addingToBag: Boolean,
        val analyticsProperties: Map<String, Any>,
        val discountFraction: Float,
        val discountType: DiscountType,
        val isFurtherReductions: Boolean = false,
        val showFurtherReductions: Boolean = false,
        val showDiscountSash: Boolean
    ) : ProductItem()

    /**
     * Treated as a separate case from SaleSuccess. The only differences are its defaults for the
     * further-reduction flags, which match SaleSuccess's, and its class.
     */
    data class ClearanceSuccess(
        override val key: String,
        override val itemNumber: String,
        val type: String,
        override val newIn: Boolean,
        val showRatings: Boolean,
        val showFitsOverlay: Boolean,
        val selectedSizeIndex: Int?,
        val title: String,
        val colorWays: List<UiColourWay>,
        val brandTitle: String?,
        val isSpecialOffer: Boolean,
        val showPriceHistory: Boolean,
        val priceHistory: List<Pair<String, String>>,
        val sizes: List<ItemOption>,
        val addingToBag: Boolean,
        val analyticsProperties: Map<String, Any>,
        val discountFraction: Float,
        val discountType: DiscountType,
        val isFurtherReductions: Boolean = false,
        val showFurtherReductions: Boolean = false,
        val showDiscountSash: Boolean
    ) : ProductItem()

    /**
     * Every shared field has a default, so a caller needs only adPageId and adPosition to build
     * one.
     */
    data class NextAd(
        override val key: String = "Next_Ad_PLP",
        override val itemNumber: String = "",
        val type: String = "nextAd",
        override val newIn: Boolean = false,
        val showRatings: Boolean = false,
        val showFitsOverlay: Boolean = false,
        val adPageId: String,
        val adPosition: Int
    ) : ProductItem()

    /**
     * Joins FilterRequestFactory and DataMapProvider, so each implementing variant must supply
     * colorWays and the members that createRequest and analyticsProperties override.
     */
    interface ColourWaysProvider : FilterRequestFactory, DataMapProvider {
        // Declared as List<ProductItem2>. Because Kotlin's List is covariant, each variant can
        // override it with a list of its own subtype, such as List<ProductItem2.Lite>.
        val colorWays: List<ProductItem2>
    }
}
