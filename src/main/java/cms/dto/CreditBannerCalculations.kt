/*
 * Represents credit banner calculations as a sealed set of variants, with capitalised JSON keys
 * set through SerialName. Decoding goes through CreditBannerCalculationsSerializer, which picks a
 * variant by the keys present.
 */
package cms.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = CreditBannerCalculationsSerializer::class)
sealed class CreditBannerCalculations {

    @Serializable
    data class NextPay(
        @SerialName("MonthlyInstalment")
        val monthlyInstalment: Double,
        @SerialName("Total")
        val total: Double
    ) : CreditBannerCalculations()

    @Serializable
    data class ThreeStep(
        @SerialName("Month1")
        val month1: Double,
        @SerialName("Month2")
        val month2: Double,
        @SerialName("Month3")
        val month3: Double
    ) : CreditBannerCalculations()

    /**
     * Unlike the other variants, both fields are strings rather than numbers.
     */
    @Serializable
    data class Tamara(
        @SerialName("TamaraMonthly")
        val tamaraMonthly: String,
        @SerialName("Currency")
        val currency: String
    ) : CreditBannerCalculations()

    /**
     * Fallback with no fields. It is not annotated Serializable and is returned by the custom
     * serializer when no key set matches.
     */
    data object Unsupported : CreditBannerCalculations()
}
