package app.bag2

import app.product.model.StockOptions
import app.shoppingbag.dto.ShoppingBagItemDTO

/**
 * The bag-item constructor always leaves selectableSizes and selectableOptions empty, and isSofa
 * is never null.
 */
data class BagItemData(
    val itemId: Int,
    val optionId: String?,
    val imageUrl: String?,
    val title: String?,
    val englishTitle: String?,
    val formattedPrice: String?,
    val itemNumber: String?,
    val selectedSize: String?,
    val englishSelectedSize: String?,
    val selectableSizes: List<String>,
    val selectableOptions: List<StockOptions>,
    val quantity: Int,
    val maxQuantity: Int,
    val stockStatus: String?,
    val stockStatusColour: StockStatusColour,
    val canSaveForLater: Boolean,
    val isFreeGiftItem: Boolean,
    val isFreeGiftItemRejected: Boolean,
    val brandName: String?,
    val category: String?,
    val department: String?,
    val price: Double?,
    val isSofa: Boolean?,
    val url: String?,
    val isDiscount: Boolean?,
    val customItemFields: List<Pair<String, String>>?,
    val shoppingBagItemType: ShoppingBagItemType,
    val customItemReference: String?,
    val customMessage: String?,
    val isFirstAdsOn: Boolean,
    val personalisationReference: String?,
    val customItemType: String?,
    val giftCardItem: GiftCardItem?,
    val isMarkedDownItem: Boolean,
    val discountPriceSubText: String,
) {
    /** Maps a [bagItem] object to [BagItemData] for our bag UI */
    constructor(bagItem: ShoppingBagItemDTO) : this(
        itemId = bagItem.itemId,
        optionId = bagItem.optionNo,
        imageUrl = bagItem.image,
        title = bagItem.description,
        englishTitle = bagItem.englishDescription,
        formattedPrice = bagItem.totalPriceFormatted,
        itemNumber = bagItem.itemNumber,
        selectedSize = bagItem.sizeDescription,
        englishSelectedSize = bagItem.englishSizeDescription,
        selectableSizes = emptyList(),
        selectableOptions = emptyList(),
        quantity = bagItem.quantity,
        maxQuantity = bagItem.maxQuantity,
        stockStatus = bagItem.stockMessage,
        stockStatusColour = StockStatusColour.entries
            .find {
                // Status is matched to the enum name ignoring case, so "instock" and "InStock" map
                // alike. A null or unknown status falls back to Unhandled rather than failing.
                it.name.lowercase() == bagItem.stockStatus?.lowercase()
            }
            ?: StockStatusColour.Unhandled,
        canSaveForLater = bagItem.canSaveForLater,
        isFreeGiftItem = bagItem.isFreeGiftItem,
        isFreeGiftItemRejected = bagItem.rejected,
        brandName = bagItem.itemBrand,
        category = bagItem.itemCategory,
        department = bagItem.department,
        price = bagItem.price,
        isSofa = bagItem.itemCategory.equals("sofas", ignoreCase = true),
        url = bagItem.url,
        isDiscount = bagItem.isDiscount,
        customItemFields = kotlin.run {
            val customPersonalisationFields = bagItem.customItemFields.map {
                // Null field names or values become empty strings, so no pair holds null.
                Pair(it.field ?: "", it.value ?: "")
            }

            // Entries whose field is "image" are dropped from the personalisation fields.
            val personalisationFields = bagItem.personalisationFields.filter {
                it.field != "image"
            }.map {
                Pair(it.field ?: "", it.value ?: "")
            }
            // Personalisation fields come first, then custom item fields. The list is never null,
            // but it may be empty.
            personalisationFields + customPersonalisationFields
        },
        shoppingBagItemType = when {
            // The e-voucher checks run before the fulfilment type lookup, so they take precedence.
            // An unknown fulfilment type defaults to PRODUCT.
            bagItem.isDranotoItem -> ShoppingBagItemType.E_VOUCHER
            // A stock message containing "@" marks the item as an e-voucher even when the
            // e-voucher flag is false.
            bagItem.stockMessage?.contains("@", ignoreCase = true) == true -> ShoppingBagItemType.E_VOUCHER
            else -> ShoppingBagItemType.entries.find { it.fulfilmentType == bagItem.fulfilmentType }
                ?: ShoppingBagItemType.PRODUCT
        },
        customItemReference = bagItem.customItemReference,
        customMessage = bagItem.customItemPersonalisedMessage,
        isFirstAdsOn = bagItem.isFirstAddon,
        personalisationReference = bagItem.personalisationReference,
        customItemType = bagItem.customItemType,
        giftCardItem = GiftCardItem(
            recipientName = if (
                bagItem.giftCardDeliveryFirstName != null &&
                bagItem.giftCardDeliveryLastName != null
            ) {
                "${bagItem.giftCardDeliveryFirstName} ${bagItem.giftCardDeliveryLastName}"
            } else null,
            recipientPostcode = bagItem.giftCardPostcode,
            recipientMessage = bagItem.giftCardMessage,
        ),
        isMarkedDownItem = bagItem.isMarkedDownItem,
        discountPriceSubText = bagItem.discountPriceSubText,
    )
}
