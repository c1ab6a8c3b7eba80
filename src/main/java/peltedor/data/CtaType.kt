/*
 * Maps a two-value enum to and from a bare string through a custom serializer; the companion
 * shares one serializer instance and the string descriptor it reports.
 */
package peltedor.data

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Serializable(with = CtaType.Serializer::class)
enum class CtaType(private val serialName: String) {
    CTA(serialName = "cta"),
    Sheet(serialName = "sheet");

    companion object {
        internal val serializer: Serializer = Serializer()

        private val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(
            "CTAType",
            PrimitiveKind.STRING
        )
    }

    internal class Serializer : KSerializer<CtaType> {
        override val descriptor: SerialDescriptor get() = Companion.descriptor

        override fun deserialize(decoder: Decoder): CtaType {
            // Any string other than "cta", including unknown or differently cased values, decodes
            // to Sheet instead of failing.
            return when(decoder.decodeString()) {
                CTA.serialName -> CTA
                else -> Sheet
            }
        }

        override fun serialize(encoder: Encoder, value: CtaType) {
            // Writes the private serialName, so Sheet encodes as "sheet" and round-trips.
            encoder.encodeString(value.serialName)
        }
    }
}
