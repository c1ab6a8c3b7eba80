package app.bag2

import notification.BagNotification

/**
 * A bag line's kind, found by the line's fulfilment type (PRODUCT when none matches), with the
 * bag notice that such a line brings.
 */
enum class ShoppingBagItemType(val fulfilmentType: String?, val notification: BagNotification) {
    PRODUCT(null, BagNotification.NONE),
    FLOWER("Flowers", BagNotification.FLOWERS_ITEM),
    PERSONALISED("Personalised", BagNotification.PERSONALISED_ITEM),
    GIFT_CARD("GiftCard", BagNotification.GIFT_CARD_ITEM),
    E_VOUCHER("EVoucher", BagNotification.NONE),
}
