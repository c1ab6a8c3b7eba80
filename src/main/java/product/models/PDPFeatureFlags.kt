/*
 * Represents one feature flag as an optional string key and a boolean value that defaults to
 * false, and converts it to and from a two-element structure. In serialized form the elements are
 * named key and value, not featureKey and featureValue, so input and output use those names. Each
 * element is written only when it differs from its default or the format encodes defaults.
 * Decoding accepts either element being absent and leaves null and false in its place.
 */
package product.models

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import app.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import app.serialization.PluginGeneratedSerialDescriptor

@Serializable(with = PDPFeatureFlags.Serializer::class)
class PDPFeatureFlags(
    val featureKey: String? = null,
    val featureValue: Boolean = false,
) {
    companion object {
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PDPFeatureFlags) return false

        if (featureKey != other.featureKey) return false

        return featureValue == other.featureValue
    }

    override fun hashCode(): Int {
        // A null key contributes 0 before the value's hash is mixed in with the factor 31.
        var result = featureKey?.hashCode() ?: 0
        result = 31 * result + featureValue.hashCode()
        return result
    }

    override fun toString(): String {
        return "PDPFeatureFlags(featureKey=$featureKey, featureValue=$featureValue)"
    }

    @OptIn(InternalSerializationApi::class)
    object Serializer : GeneratedSerializer<PDPFeatureFlags> {

        override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
            "totalplatform.agents.productdata.models.response.remote.product.PDPFeatureFlags",
            Serializer,
            2,
        ).apply {
            // These serial names, not the property names, are what decodeElementIndex matches
            // against, so key maps to index 0 and value to index 1.
            addElement("key", true)
            addElement("value", true)
        }

        override fun childSerializers(): Array<KSerializer<*>> {
            val stringSerial = String.serializer()
            val booleanSerial = Boolean.serializer()

            return arrayOf(
                stringSerial.nullable,
                booleanSerial,
            )
        }

        override fun serialize(encoder: Encoder, value: PDPFeatureFlags) {
            val serialDesc = descriptor
            val compositeOutput = encoder.beginStructure(serialDesc)

            // A null key equals the default and is omitted unless the format encodes defaults.
            if (
                compositeOutput.shouldEncodeElementDefault(serialDesc, 0) ||
                value.featureKey != null
            ) {
                compositeOutput.encodeNullableSerializableElement(
                    serialDesc,
                    0,
                    String.serializer(),
                    value.featureKey,
                )
            }
            // A false value equals the default and is omitted unless the format encodes defaults;
            // only true is always written.
            if (
                compositeOutput.shouldEncodeElementDefault(serialDesc, 1) ||
                value.featureValue
            ) {
                compositeOutput.encodeBooleanElement(serialDesc, 1, value.featureValue)
            }
            compositeOutput.endStructure(serialDesc)
        }

        override fun deserialize(decoder: Decoder): PDPFeatureFlags {
            val serialDesc = descriptor
            val compositeInput = decoder.beginStructure(serialDesc)

            var local0: String? = null
            var local1 = false
            var bitMask0 = 0

            // Loops until decodeElementIndex returns -1, whose branch breaks out to endStructure.
            while (true) {
                when (val index = compositeInput.decodeElementIndex(serialDesc)) {
                    0 -> {
                        local0 = compositeInput.decodeNullableSerializableElement(
                            serialDesc,
                            0,
                            String.serializer(),
                            local0,
                        )
                        bitMask0 = bitMask0 or 0x1
                    }

                    1 -> {
                        // A repeated value key overwrites the earlier boolean, so the last
                        // occurrence wins.
                        local1 = compositeInput.decodeBooleanElement(serialDesc, 1)
                        bitMask0 = bitMask0 or 0x2
                    }

                    -1 -> break

                    else -> throw UnknownFieldException(index)
                }
            }

            compositeInput.endStructure(serialDesc)

            // Elements never seen keep null and false, the constructor defaults, so an empty
            // structure decodes to the same state as PDPFeatureFlags().
            return PDPFeatureFlags(
                local0,
                local1,
            )
        }
    }
}
