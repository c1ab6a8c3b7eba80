/*
 * Converts an optional rating and review count to and from any kotlinx.serialization format
 * through the nested Serializer object. The descriptor fixes the element names and indices.
 * Deserialize maps each decoded index back to a local slot, and serialize writes elements by those
 * same indices, so all three must stay in step. Both elements are optional, so either can be
 * missing from the input or left out of the output.
 */
@file:OptIn(InternalSerializationApi::class)

package melvavex.models

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.DoubleSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@Serializable
data class ItemReviewSummary(
    val overallRating: Double? = null,
    val totalReviewCount: Int? = null
) {
    /**
     * serializer() returns the single Serializer object, so every caller shares one descriptor.
     */
    companion object {
        fun serializer(): KSerializer<ItemReviewSummary> = Serializer
    }

    @Deprecated("This synthesized declaration should not be used directly")
    object Serializer : GeneratedSerializer<ItemReviewSummary> {
        /**
         * The count 2 must match the number of addElement calls. Their order makes the rating
         * index 0 and the count index 1, and true marks each as optional.
         */
        override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor("totalplatform.agents.melvavex.models.ItemReviewSummary", this, 2).apply {
                addElement("overallRating", true)
                addElement("totalReviewCount", true)
            }

        override fun deserialize(decoder: Decoder): ItemReviewSummary {
            val dec = decoder.beginStructure(descriptor)

            var field0: Double? = null
            var field1: Int? = null

            var active = true
            while (active) {
                // Looping until DECODE_DONE lets the elements arrive in any order. A repeated
                // element overwrites the earlier value, which is also passed in as the previous
                // value.
                val idx = dec.decodeElementIndex(descriptor)
                when (idx) {
                    CompositeDecoder.DECODE_DONE -> active = false
                    0 -> {
                        field0 = dec.decodeNullableSerializableElement(descriptor, idx, DoubleSerializer, field0)
                    }
                    1 -> {
                        field1 = dec.decodeNullableSerializableElement(descriptor, idx, IntSerializer, field1)
                    }
                    else -> throw UnknownFieldException(idx)
                }
            }
            dec.endStructure(descriptor)

            // Fields that were not present stay null
            return ItemReviewSummary(field0, field1)
        }

        /**
         * For example, a value with overallRating 4.5 and no count writes only the rating element,
         * unless the format requests defaults.
         */
        override fun serialize(encoder: Encoder, value: ItemReviewSummary) {
            val enc = encoder.beginStructure(descriptor)
            // Null defaults are only written when the format asks for defaults
            if (enc.shouldEncodeElementDefault(descriptor, 0) || value.overallRating != null) {
                enc.encodeNullableSerializableElement(descriptor, 0, DoubleSerializer, value.overallRating)
            }
            if (enc.shouldEncodeElementDefault(descriptor, 1) || value.totalReviewCount != null) {
                enc.encodeNullableSerializableElement(descriptor, 1, IntSerializer, value.totalReviewCount)
            }
            enc.endStructure(descriptor)
        }

        /**
         * These are the element serializers in index order, each made nullable to match the
         * nullable properties.
         */
        override fun childSerializers(): Array<KSerializer<*>> =
            arrayOf(DoubleSerializer.nullable, IntSerializer.nullable)
    }
}
