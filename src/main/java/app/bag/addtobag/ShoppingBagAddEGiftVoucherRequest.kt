package app.bag.addtobag

import kotlinx.serialization.Serializable

/**
 * The body of the bag's addegiftvoucher request: the e-voucher's design (its item number) and
 * value (its option), who it is for and from, where it is sent, its message and its delivery date
 * (MM/dd/yyyy), in the order the gift-card page builds it (AddDranoToToBagCoroutine).
 */
@Serializable
data class ShoppingBagAddEGiftVoucherRequest(
    val itemNumber: String,
    val optionNumber: String,
    val recipientName: String,
    val senderName: String,
    val recipientEmail: String,
    val message: String,
    val deliveryDate: String,
)
