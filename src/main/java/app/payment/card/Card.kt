/*
 * Holds one payment card's details as an immutable value that kotlinx.serialization can encode and
 * decode.
 */
package app.payment.card

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("totalplatform.agents.nextpay.repositories.models.Card")
data class Card(
    val cardNumber: String,
    val issueNumber: Int,
    val startDate: String,
    val expiryDate: String,
    val availableCredit: Double,
    val fullName: String,
    val qrString: String,
) {

    /**
     * An empty companion lets other code declare extension functions on Card.Companion.
     */
    companion object
}
