/*
 * Decodes credit banner calculations by looking at which keys the JSON object carries, then
 * delegating to the matching variant's generated serializer. Non-JSON decoders and unrecognised
 * key sets both yield Unsupported instead of failing. Encoding writes nothing to the encoder.
 */
package cms.dto

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.jsonObject
import timber.log.Timber as AppLogger

object CreditBannerCalculationsSerializer : KSerializer<CreditBannerCalculations> {

    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("CreditBannerCalculations")

    // The variant is chosen by which keys are present in the JSON object.
    override fun deserialize(decoder: Decoder): CreditBannerCalculations {
        // Key lookup needs JSON input, so any other decoder returns Unsupported after a debug log.
        val jsonInput = decoder as? JsonDecoder
            ?: run {
                AppLogger.tag("CreditBannerCalculationsSerializer").d("jsonInput is null")
                return CreditBannerCalculations.Unsupported
            }
        // Reads the whole element first. jsonObject throws if the input is an array or a
        // primitive.
        val jsonObject = jsonInput.decodeJsonElement().jsonObject

        return when {
            // Checks run in order, so an object holding MonthlyInstalment, Total and Month1..3
            // decodes as NextPay.
            jsonObject.containsKey("MonthlyInstalment") && jsonObject.containsKey("Total") ->
                jsonInput.json.decodeFromJsonElement(
                    CreditBannerCalculations.NextPay.serializer(),
                    jsonObject
                )

            // A partial set, for example only Month1 and Month2, falls through to the later
            // branches. Delegating to the same Json instance keeps its settings.
            jsonObject.containsKey("Month1")  && jsonObject.containsKey("Month2")  && jsonObject.containsKey("Month3") ->
                jsonInput.json.decodeFromJsonElement(
                    CreditBannerCalculations.ThreeStep.serializer(),
                    jsonObject
                )

            jsonObject.containsKey("TamaraMonthly") && jsonObject.containsKey("Currency") ->
                jsonInput.json.decodeFromJsonElement(
                    CreditBannerCalculations.Tamara.serializer(),
                    jsonObject
                )

            else -> CreditBannerCalculations.Unsupported
        }
    }

    // Writing is not supported; the value is only logged.
    override fun serialize(encoder: Encoder, value: CreditBannerCalculations) {
        AppLogger.tag("CreditBannerCalculationsSerializer").i("serialize: $value")
    }
}
