/*
 * Holds optional gift card recipient details attached to a bag item.
 */
package app.bag2

data class GiftCardItem(
    val recipientName: String?,
    val recipientPostcode: String?,
    val recipientMessage: String?,
)
