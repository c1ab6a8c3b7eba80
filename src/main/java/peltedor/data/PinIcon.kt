/*
 * Maps the pin icon choices to and from their lowercase wire strings with a hand-written
 * serializer, whose nullable type lets unknown input become null.
 */
package peltedor.data

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Serializable(with = PinIcon.PinIconSerializer::class)
internal enum class PinIcon(internal val wireName: String) {
    Pin("pin"),
    Star("star")
    ;

    companion object {
        internal val serializer = PinIconSerializer()
        internal val descriptor =
            PrimitiveSerialDescriptor("PinIcon", PrimitiveKind.STRING)
    }

    class PinIconSerializer : KSerializer<PinIcon?> {
        override val descriptor: SerialDescriptor
            get() = PinIcon.descriptor

        /**
         * For null, the elvis return exits before encodeString, so nothing is written rather than
         * a null marker.
         */
        override fun serialize(encoder: Encoder, value: PinIcon?) {
            encoder.encodeString(value?.wireName ?: return)
        }

        /**
         * Matching is exact: "pin" gives Pin, while "Pin" or any other string gives null instead
         * of throwing.
         */
        override fun deserialize(decoder: Decoder): PinIcon? {
            val wireName = decoder.decodeString()
            return when (wireName) {
                Pin.wireName -> Pin
                Star.wireName -> Star
                else -> null
            }
        }
    }
}
