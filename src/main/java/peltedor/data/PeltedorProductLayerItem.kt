/*
 * Decodes a product layer from a JSON object into its product groups and many display settings for
 * a purchase bottom sheet, a success screen, checkout and wishlist. A hand-written serializer
 * reads each short key and substitutes a fixed default when the key is missing or unreadable, and
 * it returns null when no product groups are present. After decoding, applyWishlistAndOrder swaps
 * each group's list for items looked up by group id, setting wishlist flags and moving the group's
 * own product first. The group getters then read these lists, and icon names map to drawables,
 * with a fallback for unknown names.
 */
package peltedor.data

import app.body.asJsonArray
import app.body.asJsonObject
import app.body.asJsonPrimitive
import com.fentavio.peltedor.data.managers.product.STRProductItem
import i10.KSerializer
import kotlinx.serialization.Serializable
import k10.PrimitiveKind
import k10.PrimitiveSerialDescriptor
import k10.SerialDescriptor
import l10.Decoder
import l10.Encoder
import n10.JsonDecoder
import n10.booleanOrNull
import n10.contentOrNull
import n10.intOrNull
import uk.co.welnevio.android.R

/**
 * The products map is keyed by ProductGroupKey, and a value may be null. Because the map is a
 * LinkedHashMap, "first" in the getters below follows the map's iteration order.
 */
@Serializable(PeltedorProductLayerItemSerializer::class)
data class PeltedorProductLayerItem(
    val products: LinkedHashMap<ProductGroupKey, MutableList<STRProductItem>?>,
    val ctaType: CtaType,
    val bottomSheetPurchaseButtonText: String,
    internal val bottomSheetPurchaseButtonBgColor: ColorValue,
    internal val bottomSheetPurchaseButtonTextColor: ColorValue,
    val isBottomSheetPurchaseButtonIconVisible: Boolean,
    val bottomSheetPurchaseButtonIcon: String,
    val isBottomSheetQuantityVisible: Boolean,
    val isBottomSheetDescriptionVisible: Boolean,
    val isBottomSheetSalesPriceVisible: Boolean,
    val isBottomSheetPriceVisible: Boolean,
    val bottomSheetMaxVariantCount: Int,
    val bottomSheetDescriptionTitle: String,
    val successButtonCartText: String,
    val successButtonBackText: String,
    val successMessage: String,
    val isSuccessIconVisible: Boolean,
    internal val successCartButtonBgColor: ColorValue,
    internal val successCartButtonTextColor: ColorValue,
    val isSuccessCartButtonIconVisible: Boolean,
    val successCartButtonIcon: String,
    internal val successBackButtonTextColor: ColorValue,
    internal val successBackButtonBgColor: ColorValue,
    val checkoutButtonText: String,
    val totalText: String,
    val isWishlistIconVisible: Boolean?,
    val wishlistRemovedMessage: String?,
    val wishlistAddedMessage: String?,
    val wishlistIcon: String,
) {
    /**
     * Skips groups whose list is null or empty and returns the first remaining list, or null when
     * every group is null or empty.
     */
    fun getFirstNonEmptyGroup(): List<STRProductItem>? = products.values.firstOrNull { !it.isNullOrEmpty() }

    /**
     * Must run after decoding and before the group getters are used if the lists should show
     * wishlist state and the preferred order. Groups that have no match in items keep their
     * current list.
     */
    fun applyWishlistAndOrder(wishlist: List<String>, items: Map<String, List<STRProductItem>?>) {
        for (group in products.keys) {
            // A group with no entry, or a null entry, under its groupId is left as it was.
            val source = items[group.groupId] ?: continue
            // The list is copied so that reordering does not touch the caller's list. The items
            // are shared with the caller, so the wishlist flags set below are also seen through
            // items.
            val reordered = source.toMutableList()

            // >> Wishlist
            reordered.forEach { it.wishlist = it.productId in wishlist }

            // >> Group's own product first
            val idx = reordered.indexOfFirst { it.productId == group.productId }
            // Example: ids [a, b, c] with group.productId c give idx 2, and removeAt(2) followed
            // by add(0) yields [c, a, b], so the other items keep their relative order. If the id
            // is not present, idx is -1 and the order stays unchanged.
            if (idx != -1) {
                reordered.add(0, reordered.removeAt(idx))
            }
            // Only the value of an existing key is replaced, so the loop over products.keys never
            // adds or removes a key.
            products[group] = reordered
        }
    }

    /**
     * Drops null lists first and then empty ones, keeping map order. The result is an empty list
     * when no group has products.
     */
    fun getNonEmptyGroups() = products
        .mapNotNull { it.value }
        .toList()
        .filter { it.isNotEmpty() }

    /**
     * Any value other than star or bookmark gives the heart pair, and so does the decoded default
     * "heart". Each pair holds the outline drawable and then the filled drawable.
     */
    fun getWishlistIcons(): ProductBadge {
        return when (wishlistIcon) {
            "star" -> ProductBadge(R.drawable.st_wishlist_star, R.drawable.st_wishlist_star_filled)
            "bookmark" -> ProductBadge(R.drawable.st_wishlist_bookmark, R.drawable.st_wishlist_bookmark_filled)
            else -> ProductBadge(R.drawable.st_wishlist_heart, R.drawable.st_wishlist_heart_filled)
        }
    }

    companion object {
        /**
         * Declares the layer as a primitive string kind. The serializer below exposes this same
         * instance as its descriptor.
         */
        private val descriptor = PrimitiveSerialDescriptor("PeltedorProductLayer", PrimitiveKind.STRING)

        /**
         * Any name other than cart or purse gives the shopping-bag drawable, and so does the
         * decoded default "bag".
         */
        fun getProductIconRes(icon: String) = when (icon) {
            "cart" -> R.drawable.st_product_icon_shopping_cart
            "purse" -> R.drawable.st_product_icon_purse_icon
            else -> R.drawable.st_product_icon_shopping_bag
        }

    }

    /**
     * The serializer is typed as nullable so that deserialize can return null for a layer with no
     * products, rather than throwing.
     */
    object PeltedorProductLayerItemSerializer : KSerializer<PeltedorProductLayerItem?> {
        override val descriptor: SerialDescriptor
            get() = Companion.descriptor

        override fun deserialize(decoder: Decoder): PeltedorProductLayerItem? {
            // Decoding works only through a JSON format. Any other decoder gets a plain Exception.
            val jsonDecoder = (decoder as? JsonDecoder) ?: throw Exception("PeltedorProductLayer Deserialize Exception: No JsonDecoder found")
            // If the element does not yield an object, a plain Exception is thrown, so one
            // malformed layer fails the whole enclosing decode.
            val jsonObject = jsonDecoder.decodeJsonElement().asJsonObject
                ?: throw Exception("PeltedorProductLayer Deserialize Exception: No jsonObject found")

            // The array is decoded with the STRProductData serializer. If the key is missing or
            // does not yield an array, products stays null.
            val products = jsonObject["products"]?.asJsonArray?.let { jsonDecoder.json.decodeFromJsonElement(STRProductData.Companion, it) }

            // No layer without at least one product group
            if (products == null || products.products.isEmpty())
                // Returning null here means the layer is dropped and none of the settings below
                // are read.
                return null

            // When the key is missing, the call-to-action type falls back to Sheet.
            val ctaType = jsonObject["cta_t"]?.asJsonPrimitive?.let { jsonDecoder.json.decodeFromJsonElement(CtaType.Companion, it) }
                ?: CtaType.Sheet

            // contentOrNull gives null only for JSON null, so an empty string in the JSON is kept
            // as it is and does not take the default text.
            val bottomSheetPurchaseButtonText = jsonObject["p_b_text"]?.asJsonPrimitive?.contentOrNull
                ?: "Add to Cart"

            // A color that is present goes through the ColorValue serializer. Only a missing key
            // uses the integer passed to ColorValue.
            val bottomSheetPurchaseButtonBgColor =
                jsonObject["p_b_bg_color"]?.asJsonPrimitive?.let { jsonDecoder.json.decodeFromJsonElement(ColorValue.Companion, it) }
                    ?: ColorValue(-16777216)

            val bottomSheetPurchaseButtonTextColor =
                jsonObject["p_b_text_color"]?.asJsonPrimitive?.let { jsonDecoder.json.decodeFromJsonElement(ColorValue.Companion, it) }
                    ?: ColorValue(-1)

            // booleanOrNull returns null for a primitive that is not a boolean, so such a value
            // falls back to the default.
            val isBottomSheetPurchaseButtonIconVisible = jsonObject["p_b_icon_v"]?.asJsonPrimitive?.booleanOrNull ?: true

            val bottomSheetPurchaseButtonIcon = jsonObject["p_b_icon"]?.asJsonPrimitive?.contentOrNull
                ?: "bag"

            // These visibility flags all default to true, so a missing key leaves the part shown.
            val isBottomSheetQuantityVisible = jsonObject["p_q_v"]?.asJsonPrimitive?.booleanOrNull ?: true

            val isBottomSheetDescriptionVisible = jsonObject["p_d_v"]?.asJsonPrimitive?.booleanOrNull ?: true

            val isBottomSheetSalesPriceVisible = jsonObject["p_sp_v"]?.asJsonPrimitive?.booleanOrNull ?: true

            val isBottomSheetPriceVisible = jsonObject["p_p_v"]?.asJsonPrimitive?.booleanOrNull ?: true

            // Text that is not an integer falls back to 4. No range check is applied, so 0 or a
            // negative count passes through unchanged.
            val bottomSheetMaxVariantCount = jsonObject["max_v"]?.asJsonPrimitive?.intOrNull ?: 4

            val bottomSheetDescriptionTitle = jsonObject["p_d_title"]?.asJsonPrimitive?.contentOrNull
                ?: "description"

            val successButtonCartText = jsonObject["s_b_cart_text"]?.asJsonPrimitive?.contentOrNull
                ?: "Go to Cart"

            val successButtonBackText = jsonObject["s_b_back_text"]?.asJsonPrimitive?.contentOrNull
                ?: "Continue with Stories"

            val successMessage = jsonObject["s_message"]?.asJsonPrimitive?.contentOrNull
                ?: "Added to your Cart successfully"

            val isSuccessIconVisible = jsonObject["s_icon_v"]?.asJsonPrimitive?.booleanOrNull ?: true

            val successCartButtonBgColor =
                jsonObject["s_b_cart_bg_color"]?.asJsonPrimitive?.let { jsonDecoder.json.decodeFromJsonElement(ColorValue.Companion, it) }
                    ?: ColorValue(-16777216)

            val successCartButtonTextColor =
                jsonObject["s_b_cart_text_color"]?.asJsonPrimitive?.let { jsonDecoder.json.decodeFromJsonElement(ColorValue.Companion, it) }
                    ?: ColorValue(-1)

            val isSuccessCartButtonIconVisible = jsonObject["s_b_cart_icon_v"]?.asJsonPrimitive?.booleanOrNull ?: true

            val successCartButtonIcon = jsonObject["s_b_cart_icon"]?.asJsonPrimitive?.contentOrNull
                ?: "bag"

            val successBackButtonTextColor =
                jsonObject["s_b_back_text_color"]?.asJsonPrimitive?.let { jsonDecoder.json.decodeFromJsonElement(ColorValue.Companion, it) }
                    ?: ColorValue(-16777216)

            val successBackButtonBgColor =
                jsonObject["s_b_back_bg_color"]?.asJsonPrimitive?.let { jsonDecoder.json.decodeFromJsonElement(ColorValue.Companion, it) }
                    ?: ColorValue(-1)

            val checkoutButtonText = jsonObject["checkout_b_text"]?.asJsonPrimitive?.contentOrNull
                ?: "Go to Checkout"

            val totalText = jsonObject["t_text"]?.asJsonPrimitive?.contentOrNull
                ?: "Total"
            // Unlike the other flags, the wishlist icon defaults to false and stays hidden unless
            // the JSON turns it on. The property is declared nullable, but this path always gives
            // it a value.
            val isWishlistIconVisible = jsonObject["w_v"]?.asJsonPrimitive?.booleanOrNull ?: false
            val wishlistAddedMessage = jsonObject["w_a_m"]?.asJsonPrimitive?.contentOrNull
                ?: "Added to your wishlist successfully"
            val wishlistRemovedMessage = jsonObject["w_r_m"]?.asJsonPrimitive?.contentOrNull
                ?: "Removed from your wishlist successfully"
            // Together with getWishlistIcons, a missing key produces the heart drawables.
            val wishlistIcon = jsonObject["w_i"]?.asJsonPrimitive?.contentOrNull
                ?: "heart"

            // products.products is the non-empty group map checked above. All the other arguments
            // already have their defaults applied.
            return PeltedorProductLayerItem(
                products = products.products,
                ctaType = ctaType,
                bottomSheetPurchaseButtonText = bottomSheetPurchaseButtonText,
                bottomSheetPurchaseButtonBgColor = bottomSheetPurchaseButtonBgColor,
                bottomSheetPurchaseButtonTextColor = bottomSheetPurchaseButtonTextColor,
                isBottomSheetPurchaseButtonIconVisible = isBottomSheetPurchaseButtonIconVisible,
                bottomSheetPurchaseButtonIcon = bottomSheetPurchaseButtonIcon,
                isBottomSheetQuantityVisible = isBottomSheetQuantityVisible,
                isBottomSheetDescriptionVisible = isBottomSheetDescriptionVisible,
                isBottomSheetSalesPriceVisible = isBottomSheetSalesPriceVisible,
                isBottomSheetPriceVisible = isBottomSheetPriceVisible,
                bottomSheetMaxVariantCount = bottomSheetMaxVariantCount,
                bottomSheetDescriptionTitle = bottomSheetDescriptionTitle,
                successButtonCartText = successButtonCartText,
                successButtonBackText = successButtonBackText,
                successMessage = successMessage,
                isSuccessIconVisible = isSuccessIconVisible,
                successCartButtonBgColor = successCartButtonBgColor,
                successCartButtonTextColor = successCartButtonTextColor,
                isSuccessCartButtonIconVisible = isSuccessCartButtonIconVisible,
                successCartButtonIcon = successCartButtonIcon,
                successBackButtonTextColor = successBackButtonTextColor,
                successBackButtonBgColor = successBackButtonBgColor,
                checkoutButtonText = checkoutButtonText,
                totalText = totalText,
                isWishlistIconVisible = isWishlistIconVisible,
                wishlistAddedMessage = wishlistAddedMessage,
                wishlistRemovedMessage = wishlistRemovedMessage,
                wishlistIcon = wishlistIcon,
            )
        }

        override fun serialize(encoder: Encoder, value: PeltedorProductLayerItem?) {
        }
    }
}
