/*
 * Maps the two sizing modes to and from their string form, and the companion object is the enum's
 * own serializer for nullable values, so a missing or unknown mode becomes null.
 */
package peltedor.data

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Serializable(Sizing.Companion::class)
@Suppress("SERIALIZER_TYPE_INCOMPATIBLE")
internal enum class Sizing(val value: String) {
    Fit("fit"),
    Fill("fill");

    companion object : KSerializer<Sizing?> {
        override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("Sizing", PrimitiveKind.STRING)

        override fun serialize(encoder: Encoder, value: Sizing?) {
            // A null value writes nothing at all to the encoder.
            value ?: return
            encoder.encodeString(value.value)
        }

        override fun deserialize(decoder: Decoder): Sizing? {
            val text = decoder.decodeString()
            if (text == "fit") {
                return Fit
            } else if (text == "fill") {
                return Fill
            }
            // Any other text, such as "stretch" or "Fit" with a capital letter, returns null
            // instead of throwing.
            return null
        }
    }

}
