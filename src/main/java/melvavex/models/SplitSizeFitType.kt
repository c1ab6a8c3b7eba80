/*
 * Holds a required key and value pair of strings and converts them through the nested Serializer
 * object. Decoding sets one bit per element it receives and throws if the mask is incomplete, so a
 * partial pair is never built. Encoding writes both strings unconditionally. The element indices
 * fixed by the descriptor are shared by the decode branches, the mask bits and the encode calls.
 */
@file:OptIn(InternalSerializationApi::class)

package melvavex.models

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable
data class SplitSizeFitType(
    val key: String,
    val value: String
) {
    companion object {
        fun serializer(): KSerializer<SplitSizeFitType> = Serializer
    }

    @Deprecated("This synthesized declaration should not be used directly")
    object Serializer : GeneratedSerializer<SplitSizeFitType> {
        /**
         * Both elements are added as not optional: the key gets index 0 and the value index 1, and
         * the count 2 must match.
         */
        override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor("totalplatform.agents.melvavex.models.SplitSizeFitType", this, 2).apply {
                addElement("key", false)
                addElement("value", false)
            }

        override fun deserialize(decoder: Decoder): SplitSizeFitType {
            val dec = decoder.beginStructure(descriptor)
            // Tracks which required elements were seen. Bit 0 stands for the key and bit 1 for the
            // value.
            var bitMask = 0

            var field0: String? = null
            var field1: String? = null

            var active = true
            while (active) {
                val idx = dec.decodeElementIndex(descriptor)
                when (idx) {
                    CompositeDecoder.DECODE_DONE -> active = false
                    0 -> {
                        field0 = dec.decodeStringElement(descriptor, idx)
                        bitMask = bitMask or (1 shl 0)
                    }
                    1 -> {
                        field1 = dec.decodeStringElement(descriptor, idx)
                        bitMask = bitMask or (1 shl 1)
                    }
                    else -> throw UnknownFieldException(idx)
                }
            }
            // Once decoding ends, the mask must equal 3. For example, input carrying only the
            // value gives a mask of 2, so the key is reported as missing.
            dec.endStructure(descriptor)
            // Both fields are required
            if (bitMask != (1 shl 0) or (1 shl 1)) throwMissingFieldException(bitMask, 1 shl 0 or (1 shl 1), descriptor)

            // The completed mask guarantees that both slots were assigned non-null strings, so
            // neither assertion can throw.
            return SplitSizeFitType(field0!!, field1!!)
        }

        /**
         * Without defaults to skip, key and value are always both written, in index order.
         */
        override fun serialize(encoder: Encoder, value: SplitSizeFitType) {
            val enc = encoder.beginStructure(descriptor)
            enc.encodeStringElement(descriptor, 0, value.key)
            enc.encodeStringElement(descriptor, 1, value.value)
            enc.endStructure(descriptor)
        }

        /**
         * Plain string serializers in index order, because neither element is nullable.
         */
        override fun childSerializers(): Array<KSerializer<*>> =
            arrayOf(StringSerializer, StringSerializer)
    }
}
