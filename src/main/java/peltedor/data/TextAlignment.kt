/*
 * Maps text alignment options to lowercase strings and serializes them as those strings. The
 * companion object is the serializer for the nullable enum type.
 */
package peltedor.data

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Serializable(with = TextAlignment.TextAlignmentSerializer::class)
internal enum class TextAlignment(val value: String) {
    Start("start"),

    Center("center"),

    End("end");

    internal companion object TextAlignmentSerializer : KSerializer<TextAlignment?> {
        override val descriptor = PrimitiveSerialDescriptor("TextAlignment", PrimitiveKind.STRING)

        override fun serialize(encoder: Encoder, value: TextAlignment?) {
            // For a null alignment, the elvis return exits before anything is encoded, so no
            // string is written.
            encoder.encodeString(value?.value ?: return)
        }

        override fun deserialize(decoder: Decoder): TextAlignment? {
            // Unrecognized strings decode to null rather than to a default entry.
            return when (decoder.decodeString()) {
                Start.value -> Start
                Center.value -> Center
                End.value -> End
                else -> null
            }
        }
    }
}
