package notification

/**
 * The bag-level notice shown above the bag lines: the bag changed on the server (a discrepancy,
 * or a staff-account one), or a line needs a notice of its own kind (flowers, personalised, gift
 * card). NONE shows nothing.
 */
enum class BagNotification {
    NONE,
    BAG_DISCREPANCY,
    STAFF_DISCREPANCY,
    FLOWERS_ITEM,
    PERSONALISED_ITEM,
    GIFT_CARD_ITEM,
}
