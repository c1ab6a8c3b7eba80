/*
 * Holds two required text values, description and position, and converts them to and from a
 * serialized structure of two string elements. Both properties are lateinit, so an instance can
 * only be used after both are assigned. The Serializer assigns both right after construction when
 * decoding. When writing, Serializer emits the two strings in index order. When reading, it
 * accepts the elements in any order, records each arrival in a bit mask and fails before
 * construction if either is absent.
 */
package product.models

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import app.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import app.serialization.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = CopyText.Serializer::class)
class CopyText {
    /**
     * Must be assigned before equals, hashCode, toString or serialize run, because each reads it
     * directly and reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var description: String
    lateinit var position: String

    companion object {
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CopyText) return false

        if (description != other.description) return false
        if (position != other.position) return false

        return true
    }

    override fun hashCode(): Int {
        var result = description.hashCode()
        result = 31 * result + position.hashCode()
        return result
    }

    override fun toString(): String {
        return "CopyText(description=$description, position=$position)"
    }

    @OptIn(InternalSerializationApi::class)
    object Serializer : GeneratedSerializer<CopyText> {
        /**
         * Declares two elements, neither optional, so formats treat both as required; the order of
         * these calls fixes the indexes 0 and 1 that serialize and deserialize use.
         */
        override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
            "totalplatform.agents.productdata.models.response.remote.product.CopyText",
            Serializer,
            2,
        ).apply {
            addElement("description", false)
            addElement("position", false)
        }

        override fun childSerializers(): Array<KSerializer<*>> {
            val stringSerial = String.serializer()
            return arrayOf(
                stringSerial,
                stringSerial,
            )
        }

        override fun serialize(encoder: Encoder, value: CopyText) {
            val serialDesc = descriptor
            val compositeOutput = encoder.beginStructure(serialDesc)
            compositeOutput.encodeStringElement(serialDesc, 0, value.description)
            compositeOutput.encodeStringElement(serialDesc, 1, value.position)
            compositeOutput.endStructure(serialDesc)
        }

        override fun deserialize(decoder: Decoder): CopyText {
            val serialDesc = descriptor
            val compositeInput = decoder.beginStructure(serialDesc)
            var local0: String? = null
            var local1: String? = null
            // Bit 0x1 records that description was read and bit 0x2 that position was read.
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
                        // A repeated description key simply overwrites the earlier value and sets
                        // the same bit again.
                        local0 = compositeInput.decodeStringElement(serialDesc, 0)
                        bitMask0 = bitMask0 or 0x1
                        continue
                    }

                    1 -> {
                        local1 = compositeInput.decodeStringElement(serialDesc, 1)
                        bitMask0 = bitMask0 or 0x2
                        continue
                    }

                    else -> {
                        throw UnknownFieldException(index)
                    }
                }
            }
            compositeInput.endStructure(serialDesc)
            // Requires both bits: input holding only description leaves the mask at 0x1, and 0x3
            // and 0x1 is 1, not 3, so throwMissingFieldException reports position as missing.
            if (3 != (0x3 and bitMask0))
                throwMissingFieldException(bitMask0, 3, serialDesc)
            // The no-argument constructor leaves both fields unset, so they are filled at once;
            // the non-null assertions cannot fail once the mask check has passed.
            val placeholder = CopyText()
            placeholder.description = local0!!
            placeholder.position = local1!!
            return placeholder
        }
    }
}
