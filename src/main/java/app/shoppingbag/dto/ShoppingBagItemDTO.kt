/*
 * Describes one shopping bag line as it is exchanged in JSON, and kotlinx.serialization decodes
 * and encodes it through the single data class below. Each Kotlin property is bound to a
 * PascalCase JSON key by its SerialName. Renaming a property therefore leaves the wire format
 * alone, but editing a SerialName string changes which key is read and written. The type nests
 * itself: a warranty item and a list of linked items are decoded as further instances of the same
 * class, next to lists of multibuy, personalisation and custom-item field types. Nothing here acts
 * on the data; callers read the immutable values and make altered ones with copy.
 */
package app.shoppingbag.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Every constructor parameter has a default, so any key missing from the JSON takes its default:
 * ItemID becomes -1, other numbers 0 or 0.0, flags false, strings null and lists empty. For
 * example, {"ItemID":5,"Quantity":2} gives itemId 5, quantity 2, price 0.0, canOrder false and no
 * linked items. The class-level SerialName is the name this type's serializer reports, which is
 * the type value used where it is written polymorphically. discountPriceSubText is Transient, so
 * it is never read from or written to JSON and is the empty string after every decode, yet it
 * still takes part in equals, hashCode and copy.
 */
@Serializable
@SerialName("totalplatform.agents.bag.models.api.shoppingbag.ShoppingBagItemDTO")
data class ShoppingBagItemDTO(
    @SerialName("ItemID")
    val itemId: Int = -1,
    @SerialName("ItemNumber")
    val itemNumber: String? = null,
    @SerialName("OptionNo")
    val optionNo: String? = null,
    @SerialName("CanSaveForLater")
    val canSaveForLater: Boolean = false,
    @SerialName("SizeDescription")
    val sizeDescription: String? = null,
    @SerialName("Price")
    val price: Double = 0.0,
    @SerialName("Quantity")
    val quantity: Int = 0,
    @SerialName("StockStatus")
    val stockStatus: String? = null,
    @SerialName("StockMessage")
    val stockMessage: String? = null,
    @SerialName("WarrantyItem")
    val warrantyItem: ShoppingBagItemDTO? = null,
    @SerialName("Description")
    val description: String? = null,
    @SerialName("Url")
    val url: String? = null,
    @SerialName("Image")
    val image: String? = null,
    @SerialName("PublicationCode")
    val publicationCode: String? = null,
    @SerialName("IsSalePrice")
    val isSalePrice: Boolean = false,
    @SerialName("IsMultibuyItem")
    val isMultibuyItem: Boolean = false,
    @SerialName("SpecformMessage")
    val specformMessage: String? = null,
    @SerialName("CanOrder")
    val canOrder: Boolean = false,
    @SerialName("CanUpdateSize")
    val canUpdateSize: Boolean = false,
    @SerialName("CanUpdateQty")
    val canUpdateQuantity: Boolean = false,
    @SerialName("MaxQuantity")
    val maxQuantity: Int = 0,
    @SerialName("MultibuyDiscountAppliedItems")
    val multibuyDiscountAppliedItems: List<MultibuyDiscountedItemDTO> = listOf(),
    @SerialName("Chain")
    val chain: String? = null,
    @SerialName("Department")
    val department: String? = null,
    @SerialName("ItemCategory")
    val itemCategory: String? = null,
    @SerialName("LinkedItems")
    val linkedItems: List<ShoppingBagItemDTO> = listOf(),
    @SerialName("AlternativeDescription")
    val alternativeDescription: String? = null,
    @SerialName("IsDiscount")
    val isDiscount: Boolean = false,
    @SerialName("PremiumSiteIndicator")
    val premiumSiteIndicator: String? = null,
    @SerialName("Personalisation")
    val personalisation: String? = null,
    @SerialName("DdFulfiller")
    val ddFulfiller: String? = null,
    @SerialName("PersonalisationReference")
    val personalisationReference: String? = null,
    @SerialName("PersonalisationFields")
    val personalisationFields: List<PersonalisationFieldDTO> = listOf(),
    @SerialName("PersonalisedGiftTheme")
    val personalisedGiftTheme: String? = null,
    @SerialName("EnglishDescription")
    val englishDescription: String? = null,
    @SerialName("EnglishSizeDescription")
    val englishSizeDescription: String? = null,
    @SerialName("CustomItemReference")
    val customItemReference: String? = null,
    @SerialName("CustomItemPersonalisedMessage")
    val customItemPersonalisedMessage: String? = null,
    @SerialName("CustomItemFields")
    val customItemFields: List<CustomItemFieldDTO> = listOf(),
    @SerialName("FulfilmentType")
    val fulfilmentType: String? = null,
    @SerialName("CustomItemType")
    val customItemType: String? = null,
    @SerialName("IsFirstAddon")
    val isFirstAddon: Boolean = false,
    @SerialName("IsHighRiskItem")
    val isHighRiskItem: Boolean = false,
    @SerialName("ItemBrand")
    val itemBrand: String? = null,
    @SerialName("ItemRange")
    val itemRange: String? = null,
    @SerialName("ProductName")
    val productName: String? = null,
    @SerialName("TPStyleDescription")
    val tpStyleDescription: String? = null,
    @SerialName("TPSearchDescription")
    val tpSearchDescription: String? = null,
    @SerialName("IsPromotionItem")
    val isPromotionItem: Boolean = false,
    @SerialName("Rejected")
    val rejected: Boolean = false,
    @SerialName("IsFreeGiftItem")
    val isFreeGiftItem: Boolean = false,
    @SerialName("PriceFormatted")
    val priceFormatted: String? = null,
    @SerialName("TotalPriceFormatted")
    val totalPriceFormatted: String? = null,
    @SerialName("CustomItemTimeLeftToRemove")
    val customItemTimeLeftToRemove: Int = 0,
    @SerialName("Gender")
    val gender: String? = null,
    @SerialName("GiftCardMessage")
    val giftCardMessage: String? = null,
    @SerialName("GiftCardName")
    val giftCardName: String? = null,
    @SerialName("CustomItemDeliveryLastName")
    val customItemDeliveryLastName: String? = null,
    @SerialName("CustomItemDeliveryFirstNameInitial")
    val customItemDeliveryFirstNameInitial: String? = null,
    @SerialName("MiniBagItemBannerMessage")
    val miniBagItemBannerMessage: String? = null,
    @SerialName("IsAgeRestrictedItem")
    val isAgeRestrictedItem: Boolean = false,
    @SerialName("GiftCardDeliveryLastName")
    val giftCardDeliveryLastName: String? = null,
    @SerialName("GiftCardDeliveryFirstName")
    val giftCardDeliveryFirstName: String? = null,
    @SerialName("IsNotLastCustomItem")
    val isNotLastCustomItem: Boolean = false,
    @SerialName("CustomItemDeliveryDate")
    val customItemDeliveryDate: String? = null,
    @SerialName("GiftCardDeliveryOption")
    val giftCardDeliveryOption: String? = null,
    @SerialName("GiftCardDeliveryDate")
    val giftCardDeliveryDate: String? = null,
    @SerialName("GiftCardContactNumber")
    val giftCardContactNumber: String? = null,
    @SerialName("GiftCardPostcode")
    val giftCardPostcode: String? = null,
    @SerialName("GiftCardAddressLine5")
    val giftCardAddressLine5: String? = null,
    @SerialName("GiftCardAddressLine4")
    val giftCardAddressLine4: String? = null,
    @SerialName("GiftCardAddressLine3")
    val giftCardAddressLine3: String? = null,
    @SerialName("GiftCardAddressLine2")
    val giftCardAddressLine2: String? = null,
    @SerialName("GiftCardAddressLine1")
    val giftCardAddressLine1: String? = null,
    @SerialName("CistBranchNumberPrefix")
    val cistBranchNumberPrefix: String? = null,
    @SerialName("CistStorePostcode")
    val cistStorePostcode: String? = null,
    @SerialName("CistStoreDisplayAddress")
    val cistStoreDisplayAddress: String? = null,
    @SerialName("CistStoreName")
    val cistStoreName: String? = null,
    @SerialName("CistDate")
    val cistDate: String? = null,
    @SerialName("IsCistItem")
    val isCistItem: Boolean = false,
    @SerialName("CistStoreID")
    val cistStoreID: String? = null,
    @SerialName("Editing")
    val editing: Boolean = false,
    @SerialName("IsMarkedDownItem")
    val isMarkedDownItem: Boolean = false,
    @SerialName("IsDranotoItem")
    val isDranotoItem: Boolean = false,
    @SerialName("SaleClearanceSofaImage")
    val saleClearanceSofaImage: String? = null,
    @Transient
    val discountPriceSubText: String = "",
)
