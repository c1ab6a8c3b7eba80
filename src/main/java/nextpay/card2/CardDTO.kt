/*
 * Holds one card's details as a kotlinx-serializable record, and every field is required, so
 * decoding fails if any key is missing.
 */
package nextpay.card2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("totalplatform.agents.nextpay.repositories.dtos.CardDTO")
data class CardDTO(
    @SerialName("CardNumber")
    val cardNumber: String,
    @SerialName("IssueNumber")
    val issueNumber: Int,
    @SerialName("StartDate")
    val startDate: String,
    @SerialName("ExpiryDate")
    val expiryDate: String,
    @SerialName("AvailableCredit")
    val availableCredit: Double,
    @SerialName("FullName")
    val fullName: String,
    @SerialName("QRString")
    val qrString: String
)
