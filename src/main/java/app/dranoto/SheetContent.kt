package app.dranoto

import giftcard.GiftCardDesignOption
import giftcard.GiftCardValue
import giftcard.Message

/**
 * Each case holds only what its sheet needs; the null option lists of DranoToDetailsSheet and
 * CardOptionsSheet must be handled by the sheet showing them.
 */
sealed class SheetContent {
    data class GiftCardDetailsSheet(
        val data: GiftCardDetailsSubmissionData,
        val profanityWordsExclusionList: List<String>
    ) : SheetContent()

    data class DranoToDetailsSheet(
        val data: DranoToDetailsSubmissionData,
        val predefinedMessages: List<Message>?
    ) : SheetContent()

    data class CardOptionsSheet(val cardOptions: List<GiftCardDesignOption>?) : SheetContent()

    data class DeliveryOptionSheet(val excludedDates: List<String>) : SheetContent()

    data class PriceOptionsSheet(val priceOptions: List<GiftCardValue>) : SheetContent()
}
