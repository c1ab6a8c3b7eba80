/*
 * Holds three optional fields of a product option, a number, a display size and a SplitSize, and
 * converts them to and from a three-element serialized structure. Every element is optional and
 * nullable with a null default, so an empty input structure decodes to an Options with all fields
 * null. When encoding, a null field is left out unless the format asks for defaults, and a
 * non-null field is always written. Decoding passes whatever was read straight to the constructor,
 * and any element not seen keeps its null start value.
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

@Serializable(with = Options.Serializer::class)
class Options(
    val number: String? = null,
    val displaySize: String? = null,
    val splitSize: SplitSize? = null,
) {
    companion object {
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Options) return false

        if (number != other.number) return false
        if (displaySize != other.displaySize) return false
        if (splitSize != other.splitSize) return false

        return true
    }

    override fun hashCode(): Int {
        // number and displaySize are nullable; hashCode on a null receiver gives 0, so an all-null
        // instance hashes to 0 through every step.
        var result = number.hashCode()
        result = 31 * result + displaySize.hashCode()
        result = 31 * result + splitSize.hashCode()
        return result
    }

    override fun toString(): String {
        return "Options(number=$number, displaySize=$displaySize, splitSize=$splitSize)"
    }

    @OptIn(InternalSerializationApi::class)
    object Serializer : GeneratedSerializer<Options> {
        override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
            "totalplatform.agents.productdata.models.response.remote.product.Options",
            Serializer,
            3,
        ).apply {
            // All three are marked optional, so formats accept input where any or all of them are
            // missing.
            addElement("number", true)
            addElement("displaySize", true)
            addElement("splitSize", true)
        }

        /**
         * Wraps each serializer in nullable so an explicit null in the input is accepted for every
         * element.
         */
        override fun childSerializers(): Array<KSerializer<*>> {
            val stringSerial = String.serializer()
            return arrayOf(
                stringSerial.nullable,
                stringSerial.nullable,
                SplitSize.Serializer.nullable,
            )
        }

        override fun serialize(encoder: Encoder, value: Options) {
            val serialDesc = descriptor
            val compositeOutput = encoder.beginStructure(serialDesc)
            // Writes number when it is non-null or when the format encodes defaults; a null number
            // under default settings produces no element at all.
            if (compositeOutput.shouldEncodeElementDefault(serialDesc, 0) || value.number != null) {
                compositeOutput.encodeNullableSerializableElement(
                    serialDesc,
                    0,
                    String.serializer(),
                    value.number,
                )
            }
            if (compositeOutput.shouldEncodeElementDefault(serialDesc, 1) || value.displaySize != null) {
                compositeOutput.encodeNullableSerializableElement(
                    serialDesc,
                    1,
                    String.serializer(),
                    value.displaySize,
                )
            }
            // Same rule for splitSize, with SplitSize.Serializer handling the nested value when it
            // is present.
            if (compositeOutput.shouldEncodeElementDefault(serialDesc, 2) || value.splitSize != null) {
                compositeOutput.encodeNullableSerializableElement(
                    serialDesc,
                    2,
                    SplitSize.Serializer,
                    value.splitSize,
                )
            }
            compositeOutput.endStructure(serialDesc)
        }

        override fun deserialize(decoder: Decoder): Options {
            val serialDesc = descriptor
            val compositeInput = decoder.beginStructure(serialDesc)
            var local0: String? = null
            var local1: String? = null
            var local2: SplitSize? = null
            var bitMask0 = 0
            var endOfInput: Boolean = false
            var index: Int
            while (!endOfInput) {
                index = compositeInput.decodeElementIndex(serialDesc)
                when (index) {
                    -1 -> {
                        endOfInput = true
                    }

                    0 -> {
                        // Uses the nullable decode, so an explicit null yields null instead of
                        // failing.
                        local0 = compositeInput.decodeNullableSerializableElement(
                            serialDesc,
                            0,
                            String.serializer(),
                            local0,
                        )
                        bitMask0 = bitMask0 or 0x1
                        continue
                    }

                    1 -> {
                        local1 = compositeInput.decodeNullableSerializableElement(
                            serialDesc,
                            1,
                            String.serializer(),
                            local1,
                        )
                        bitMask0 = bitMask0 or 0x2
                        continue
                    }

                    2 -> {
                        local2 = compositeInput.decodeNullableSerializableElement(
                            serialDesc,
                            2,
                            SplitSize.Serializer,
                            local2,
                        )
                        bitMask0 = bitMask0 or 0x4
                        continue
                    }

                    else -> {
                        // Unknown indexes throw UnknownFieldException rather than being skipped.
                        throw UnknownFieldException(index)
                    }
                }
            }
            compositeInput.endStructure(serialDesc)
            // Each element absent from the input reaches the constructor as null, the same as its
            // default, so no presence check is needed.
            return Options(
                local0,
                local1,
                local2,
            )
        }
    }
}
