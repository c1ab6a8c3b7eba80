/*
 * Holds three required strings, a number, a status and a message, and converts them through the
 * nested Serializer object. Deserialize loops over the elements in any order, sets a mask bit for
 * each one it decodes, and refuses to build a value unless all three arrived. Serialize writes all
 * three every time. The descriptor order defines the indices 0 to 2 that the decode branches, the
 * mask bits and the encode calls depend on.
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
data class StockOptionDTO(
    val number: String,
    val status: String,
    val message:String
) {
    companion object {
        fun serializer(): KSerializer<StockOptionDTO> = Serializer
    }

    @Deprecated("This synthesized declaration should not be used directly")
    object Serializer : GeneratedSerializer<StockOptionDTO> {
        /**
         * The count 3 must match the three addElement calls, and false makes every element
         * required.
         */
        override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor("totalplatform.agents.melvavex.models.StockOptionDTO", this, 3).apply {
                addElement("number", false)
                addElement("status", false)
                addElement("message", false)
            }

        override fun deserialize(decoder: Decoder): StockOptionDTO {
            val dec = decoder.beginStructure(descriptor)
            // Bits 0, 1 and 2 record the number, the status and the message respectively.
            var bitMask = 0

            var field0: String? = null
            var field1: String? = null
            var field2: String? = null

            var active = true
            while (active) {
                // An index outside 0 to 2 that is not DECODE_DONE throws UnknownFieldException. A
                // repeated element overwrites the earlier string.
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
                    2 -> {
                        field2 = dec.decodeStringElement(descriptor, idx)
                        bitMask = bitMask or (1 shl 2)
                    }
                    else -> throw UnknownFieldException(idx)
                }
            }
            // The complete mask is 7. For example, input with only a number and a message yields 1
            // or 4 = 5, so throwMissingFieldException reports the status as missing.
            dec.endStructure(descriptor)
            // All three fields are required
            if (bitMask != (1 shl 0) or (1 shl 1) or (1 shl 2)) throwMissingFieldException(bitMask, 1 shl 0 or (1 shl 1) or (1 shl 2), descriptor)

            // The mask check leaves no slot null, so these assertions cannot fail.
            return StockOptionDTO(field0!!, field1!!,field2!!)
        }

        /**
         * All three elements are written in index order, with no default check, because none has a
         * default.
         */
        override fun serialize(encoder: Encoder, value: StockOptionDTO) {
            val enc = encoder.beginStructure(descriptor)
            enc.encodeStringElement(descriptor, 0, value.number)
            enc.encodeStringElement(descriptor, 1, value.status)
            enc.encodeStringElement(descriptor, 2, value.message)
            enc.endStructure(descriptor)
        }

        /**
         * One plain string serializer for each element, in index order.
         */
        override fun childSerializers(): Array<KSerializer<*>> =
            arrayOf(StringSerializer, StringSerializer,StringSerializer)
    }
}
