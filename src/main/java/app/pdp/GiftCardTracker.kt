package app.pdp

import app.dranoto.GiftCardDetailsSubmissionData
import app.tracking.AnalyticsService
import giftcard.GiftCardDeliveryOption

/**
 * The gift-card page's tracking: the design last chosen (SubmissionResultHandler), which the
 * gift card's add-to-bag event reports, and the page's add-to-bag events.
 */
class GiftCardTracker(private val analyticsService: AnalyticsService) {
    var designName: String = ""
        private set

    fun update(designName: String) {
        this.designName = designName
    }

    /** A gift card added to the bag: its message, value and delivery date. */
    fun trackGiftCardAddToCart(cardMessage: String, amount: Int, deliveryDate: String) =
        trackGiftCardAddToCart(amount, designName, cardMessage, deliveryDate)

    /** An e-voucher added to the bag: its value, design, message and delivery date. */
    fun trackGiftCardAddToCart(amount: Int, designName: String, message: String, deliveryDate: String) {
        analyticsService.trackEvent(
            "gift_card_add_to_bag",
            mapOf("amount" to amount, "design" to designName, "message" to message.isNotBlank(), "delivery_date" to deliveryDate),
        )
    }

    /** A gift card's recipient details saved (whether a message was written). */
    fun updateDetails(details: GiftCardDetailsSubmissionData) {
        analyticsService.trackEvent("gift_card_details", mapOf("message" to details.message.isNotBlank()))
    }

    /** A gift card's delivery option chosen. */
    fun updateDeliveryOption(option: GiftCardDeliveryOption) {
        analyticsService.trackEvent("gift_card_delivery_option", mapOf("delivery_option" to option.name))
    }

    /** A postcode lookup that found no address. */
    fun trackPostcodeError() {
        analyticsService.trackEvent("gift_card_postcode_error", emptyMap())
    }
}
