/*
 * Lists the units an animation can step through, each tied to a lowercase string that is the
 * enum's serialized form. The companion object is the serializer: it writes that string and, when
 * reading, maps known strings back to their entries.
 */
package peltedor.data

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Serializable(with = AnimationUnit.AnimationUnitSerializer::class)
internal enum class AnimationUnit(val value: String) {
    Box("box"),

    Line("line"),

    Word("word"),

    Letter("letter");

    internal companion object AnimationUnitSerializer : KSerializer<AnimationUnit> {
        override val descriptor = PrimitiveSerialDescriptor("AnimatedBy", PrimitiveKind.STRING)

        override fun serialize(encoder: Encoder, value: AnimationUnit) {
            encoder.encodeString(value.value)
        }

        override fun deserialize(decoder: Decoder): AnimationUnit {
            // Any string that is not word, line or letter, including a misspelled one, decodes to
            // Box rather than causing a decoding error.
            return when (decoder.decodeString()) {
                Word.value -> Word
                Line.value -> Line
                Letter.value -> Letter
                else -> Box
            }
        }
    }
}
