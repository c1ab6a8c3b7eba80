/*
 * Carries three optional text fields, a title, a value and an icon name, and converts them through
 * the nested Serializer object. The descriptor gives them indices 0 to 2 in declaration order.
 * Deserialize reads elements into three nullable slots in whatever order the decoder reports them,
 * and serialize writes each one back by the same index. Any field missing from the input becomes
 * null, and a null field is written only when the format asks for defaults.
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
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

@Serializable
data class KeyFeature(
    val title: String? = null,
    val value: String? = null,
    val iconName: String? = null
) {
    /**
     * Returns the one Serializer object rather than a new instance per call.
     */
    companion object {
        fun serializer(): KSerializer<KeyFeature> = Serializer
    }

    @Deprecated("This synthesized declaration should not be used directly")
    object Serializer : GeneratedSerializer<KeyFeature> {
        /**
         * The element count 3 must equal the number of addElement calls below. true marks every
         * element optional, so absent keys are not an error.
         */
        override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor("totalplatform.agents.melvavex.models.KeyFeature", this, 3).apply {
                addElement("title", true)
                addElement("value", true)
                addElement("iconName", true)
            }

        override fun deserialize(decoder: Decoder): KeyFeature {
            val dec = decoder.beginStructure(descriptor)

            var field0: String? = null
            var field1: String? = null
            var field2: String? = null

            var active = true
            while (active) {
                // Any index other than DECODE_DONE or 0 to 2 ends decoding with
                // UnknownFieldException. A key seen twice keeps its last value.
                val idx = dec.decodeElementIndex(descriptor)
                when (idx) {
                    CompositeDecoder.DECODE_DONE -> active = false
                    0 -> {
                        field0 = dec.decodeNullableSerializableElement(descriptor, idx, StringSerializer, field0)
                    }
                    1 -> {
                        field1 = dec.decodeNullableSerializableElement(descriptor, idx, StringSerializer, field1)
                    }
                    2 -> {
                        field2 = dec.decodeNullableSerializableElement(descriptor, idx, StringSerializer, field2)
                    }
                    else -> throw UnknownFieldException(idx)
                }
            }
            dec.endStructure(descriptor)

            // Fields that were not present stay null
            return KeyFeature(field0, field1, field2)
        }

        /**
         * Each property is checked on its own, so a value with only a title set writes just the
         * title element under default settings.
         */
        override fun serialize(encoder: Encoder, value: KeyFeature) {
            val enc = encoder.beginStructure(descriptor)
            // Null defaults are only written when the format asks for defaults
            if (enc.shouldEncodeElementDefault(descriptor, 0) || value.title != null) {
                enc.encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.title)
            }
            if (enc.shouldEncodeElementDefault(descriptor, 1) || value.value != null) {
                enc.encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.value)
            }
            if (enc.shouldEncodeElementDefault(descriptor, 2) || value.iconName != null) {
                enc.encodeNullableSerializableElement(descriptor, 2, StringSerializer, value.iconName)
            }
            enc.endStructure(descriptor)
        }

        /**
         * Three nullable string serializers, one for each element in index order.
         */
        override fun childSerializers(): Array<KSerializer<*>> =
            arrayOf(StringSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable)
    }
}
