/*
 * Defines nine screen anchor positions, laid out as top, middle and bottom rows of three, each
 * with a snake_case wire name. The custom serializer writes and reads that string and returns null
 * for any value it does not recognize.
 */
package peltedor.data

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Serializable(with = Position.PositionSerializer::class)
internal enum class Position(internal val wireName: String) {
    TopLeft("top_left"),
    TopCenter("top_center"),
    TopRight("top_right"),
    Left("left"),
    Center("center"),
    Right("right"),
    BottomLeft("bottom_left"),
    BottomCenter("bottom_center"),
    BottomRight("bottom_right");

    companion object {
        internal val serializer = PositionSerializer()
        internal val descriptor =
            PrimitiveSerialDescriptor("Position", PrimitiveKind.STRING)
    }

    class PositionSerializer : KSerializer<Position?> {
        override val descriptor: SerialDescriptor
            get() = Position.descriptor

        /**
         * A null value returns before encodeString, so the encoder gets no output for it.
         */
        override fun serialize(encoder: Encoder, value: Position?) {
            encoder.encodeString(value?.wireName ?: return)
        }

        /**
         * Each wire name is compared in turn. For example, "bottom_center" yields BottomCenter,
         * but "bottom-center" or "BOTTOM_CENTER" falls through to null. A new constant needs its
         * own branch here.
         */
        override fun deserialize(decoder: Decoder): Position? {
            val wireName = decoder.decodeString()
            return when (wireName) {
                TopLeft.wireName -> TopLeft
                TopCenter.wireName -> TopCenter
                TopRight.wireName -> TopRight
                Left.wireName -> Left
                Center.wireName -> Center
                Right.wireName -> Right
                BottomLeft.wireName -> BottomLeft
                BottomCenter.wireName -> BottomCenter
                BottomRight.wireName -> BottomRight
                else -> null
            }
        }
    }
}
