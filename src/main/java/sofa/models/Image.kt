/*
 * Serializes an Image as two string elements, Source and Alt, whose descriptor positions 0 and 1
 * are the indices that serialize and deserialize both use. Decoding accepts the two keys in any
 * order but requires both. There are no defaults, so even an empty Alt must be present in the
 * input.
 */
package sofa.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure

@Serializable(with = Image.Companion::class)
data class Image(
    val source: String,
    val alt: String,
) {
    companion object : KSerializer<Image> {
        override fun serialize(encoder: Encoder, value: Image) {
            // Source is always written before Alt, matching descriptor order.
            val composite = encoder.beginStructure(descriptor)
            composite.encodeStringElement(descriptor, 0, value.source)
            composite.encodeStringElement(descriptor, 1, value.alt)
            composite.endStructure(descriptor)
        }

        override val descriptor: SerialDescriptor =
            buildClassSerialDescriptor("totalplatform.features.pdp.models.sofa.Image") {
                element("Source", String.serializer().descriptor)
                element("Alt", String.serializer().descriptor)
            }

        override fun deserialize(decoder: Decoder): Image {
            var source: String? = null
            var alt: String? = null
            // A repeated element overwrites the earlier value, and an index past 1 raises
            // SerializationException.
            decoder.decodeStructure(descriptor) {
                while (true) {
                    when (val index = decodeElementIndex(descriptor)) {
                        DECODE_DONE -> break
                        0 -> source = decodeStringElement(descriptor, 0)
                        1 -> alt = decodeStringElement(descriptor, 1)
                        else -> throw SerializationException("An unknown field for index $index")
                    }
                }
            }

            // For input holding only Source, alt stays null and MissingFieldException names Alt.
            return Image(
                source ?: throw MissingFieldException("Source", descriptor.serialName),
                alt ?: throw MissingFieldException("Alt", descriptor.serialName),
            )
        }
    }
}
