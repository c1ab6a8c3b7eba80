/*
 * Holds the whole state of a shopping bag as one value that kotlinx.serialization turns into and
 * out of JSON. Totals, flags, items, promotions and banners sit side by side, and the nested lists
 * use their own serializable types. Every property has a default, so a payload missing any key
 * still decodes, giving null, an empty list, zero, false or an empty string.
 */
package app.shoppingbag.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("totalplatform.agents.bag.models.api.shoppingbag.ShoppingBagContentDTO")
data class ShoppingBagContentDTO(
    val name: String? = null,

    @SerialName("AccountType")
    val accountType: String = "0",

    @SerialName("AccountNumber")
    val accountNumber: String = "",

    @SerialName("Authenticated")
    val authenticated: Boolean = false,

    @SerialName("ChargesAndIncentives")
    val chargesAndIncentives: List<ChargeIncentive> = emptyList(),

    @SerialName("Currency")
    val currency: String? = null,

    @SerialName("CurrencySymbol")
    val currencySymbol: String = "",

    @SerialName("DeliveryCharge")
    val deliveryCharge: Double = 0.0,

    @SerialName("DeliveryDescription")
    val deliveryDescription: String = "",

    @SerialName("FinalOrderValue")
    val finalOrderValue: Double = 0.0,

    @SerialName("IsPreviewCustomer")
    val isPreviewCustomer: Boolean = false,

    @SerialName("IsShoppingBagFull")
    val isShoppingBagFull: Boolean = false,

    @SerialName("ItemCount")
    val itemCount: Int = 0,

    @SerialName("Items")
    val items: List<ShoppingBagItemDTO> = emptyList(),

    @SerialName("LowerLimitReached")
    val lowerLimitReached: Boolean = false,

    @SerialName("MultiBuyDiscount")
    val multiBuyDiscount: Double = 0.0,

    @SerialName("MultibuyDiscountedPromotionTypes")
    val multibuyDiscountedPromotionTypes: List<MultiBuyDiscountPromotionTypeDTO> = emptyList(),

    @SerialName("OrderGoodsValue")
    val orderGoodsValue: Double = 0.0,

    @SerialName("Version")
    val version: Int = 0,

    @SerialName("MultiBuyDescription")
    val multiBuyDescription: String = "",

    @SerialName("BagUpdateFailed")
    val bagUpdateFailed: Boolean = false,

    @SerialName("PotentialFreeGiftPromotions")
    val potentialFreeGiftPromotions: List<PromotionDTO> = emptyList(),

    @SerialName("BagUpdateStatusMessage")
    val bagUpdateStatusMessage: String? = null,

    @SerialName("DiscountPriceSubText")
    val discountPriceSubText: String = "",

    @SerialName("ShoppingBagBannersCalculations")
    val shoppingBagBanner: List<ShoppingBagCmsDTO> = emptyList(),
)
