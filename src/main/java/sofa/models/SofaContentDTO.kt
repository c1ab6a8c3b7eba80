/*
 * Pairs a SofaDataDTO with a Currency and serializes them as two nested structures under the keys
 * SofaData and Currency. Each element is delegated to the nested type's own serializer, so the
 * shape of each part is decided there. This companion only fixes the two keys, their indices 0 and
 * 1, and that both are required.
 */
package sofa.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure

@Serializable(with = SofaContentDTO.Companion::class)
data class SofaContentDTO(
    val sofaData: SofaDataDTO,
    val currency: Currency,
) {
    companion object : KSerializer<SofaContentDTO> {
        override fun serialize(encoder: Encoder, value: SofaContentDTO) {
            var composite = encoder.beginStructure(descriptor)
            // SofaData goes first at index 0, then Currency at index 1, matching descriptor order.
            composite.encodeSerializableElement(descriptor, 0, SofaDataDTO.serializer(), value.sofaData)
            composite.encodeSerializableElement(descriptor, 1, Currency.serializer(), value.currency)
            composite.endStructure(descriptor)
        }

        override val descriptor: SerialDescriptor =
            buildClassSerialDescriptor("totalplatform.features.pdp.models.sofa.SofaContentDTO") {
                // Building this descriptor reads each nested serializer's descriptor when the
                // companion initializes.
                element("SofaData", SofaDataDTO.serializer().descriptor)
                element("Currency", Currency.serializer().descriptor)
            }

        override fun deserialize(decoder: Decoder): SofaContentDTO {
            var sofaData: SofaDataDTO? = null
            var currency: Currency? = null

            decoder.decodeStructure(descriptor) {
               while (true) {
                   when (val index = decodeElementIndex(descriptor)) {
                       DECODE_DONE -> break
                       // The value read so far is passed as the previous value; how a repeated
                       // element is combined with it is up to the nested serializer.
                       0 -> sofaData = decodeSerializableElement(descriptor, 0, SofaDataDTO.serializer(), sofaData)
                       1 -> currency = decodeSerializableElement(descriptor, 1, Currency.serializer(), currency)
                       else -> throw SerializationException("An unknown field for index $index")
                   }
               }
            }

            // Either part missing throws MissingFieldException naming it, so input with only
            // SofaData fails on Currency.
            return SofaContentDTO(
                sofaData ?: throw MissingFieldException("SofaData", descriptor.serialName),
                currency ?: throw MissingFieldException("Currency", descriptor.serialName),
            )
        }
    }
}
