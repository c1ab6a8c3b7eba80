/*
 * Carries four required text values of a multi-buy offer: description, promo code, sizes and
 * terms. It converts them to and from a four-element serialized structure. Serializer writes all
 * four strings in declaration order with nothing skipped, since none has a default. Decoding
 * accepts the elements in any order and sets one bit per element in a mask. It rejects input that
 * lacks any of them before the constructor runs. Equality and hashing combine all four strings in
 * the same order.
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

@Serializable(with = MultiBuy.Serializer::class)
class MultiBuy(
    val description: String,
    val promoCode: String,
    val sizes: String,
    val termsAndConditions: String,
) {
    companion object {
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MultiBuy) return false

        if (description != other.description) return false
        if (promoCode != other.promoCode) return false
        if (sizes != other.sizes) return false
        if (termsAndConditions != other.termsAndConditions) return false

        return true
    }

    override fun hashCode(): Int {
        var result = description.hashCode()
        result = 31 * result + promoCode.hashCode()
        result = 31 * result + sizes.hashCode()
        result = 31 * result + termsAndConditions.hashCode()
        return result
    }

    override fun toString(): String {
        return "MultiBuy(description=$description, promoCode=$promoCode, sizes=$sizes, termsAndConditions=$termsAndConditions)"
    }

    @OptIn(InternalSerializationApi::class)
    object Serializer : GeneratedSerializer<MultiBuy> {
        /**
         * Element indexes 0 to 3 follow the order of these addElement calls, which serialize and
         * deserialize rely on; none is optional.
         */
        override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
            "totalplatform.agents.productdata.models.response.remote.product.MultiBuy",
            Serializer,
            4,
        ).apply {
            addElement("description", false)
            addElement("promoCode", false)
            addElement("sizes", false)
            addElement("termsAndConditions", false)
        }

        /**
         * Returns one String serializer per element, in the same index order as the descriptor.
         */
        override fun childSerializers(): Array<KSerializer<*>> {
            val stringSerial = String.serializer()
            return arrayOf(
                stringSerial,
                stringSerial,
                stringSerial,
                stringSerial,
            )
        }

        override fun serialize(encoder: Encoder, value: MultiBuy) {
            val serialDesc = descriptor
            val compositeOutput = encoder.beginStructure(serialDesc)
            compositeOutput.encodeStringElement(serialDesc, 0, value.description)
            compositeOutput.encodeStringElement(serialDesc, 1, value.promoCode)
            compositeOutput.encodeStringElement(serialDesc, 2, value.sizes)
            compositeOutput.encodeStringElement(serialDesc, 3, value.termsAndConditions)
            compositeOutput.endStructure(serialDesc)
        }

        override fun deserialize(decoder: Decoder): MultiBuy {
            val serialDesc = descriptor
            val compositeInput = decoder.beginStructure(serialDesc)
            var local0: String? = null
            var local1: String? = null
            var local2: String? = null
            var local3: String? = null
            // Bits 0x1, 0x2, 0x4 and 0x8 stand for description, promoCode, sizes and
            // termsAndConditions in that order.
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
                        local0 = compositeInput.decodeStringElement(serialDesc, 0)
                        bitMask0 = bitMask0 or 0x1
                        continue
                    }

                    1 -> {
                        local1 = compositeInput.decodeStringElement(serialDesc, 1)
                        bitMask0 = bitMask0 or 0x2
                        continue
                    }

                    2 -> {
                        local2 = compositeInput.decodeStringElement(serialDesc, 2)
                        bitMask0 = bitMask0 or 0x4
                        continue
                    }

                    3 -> {
                        // If a key repeats, the later value overwrites the earlier one and the bit
                        // is simply set again.
                        local3 = compositeInput.decodeStringElement(serialDesc, 3)
                        bitMask0 = bitMask0 or 0x8
                        continue
                    }

                    else -> {
                        // Any index outside 0 to 3 ends decoding with UnknownFieldException before
                        // endStructure is called.
                        throw UnknownFieldException(index)
                    }
                }
            }
            compositeInput.endStructure(serialDesc)
            // All four bits are needed. With sizes absent the mask is 0xB, and 0xf and 0xB is 11,
            // not 15, so sizes is reported missing.
            if (15 != (0xf and bitMask0))
                throwMissingFieldException(bitMask0, 15, serialDesc)
            // The non-null assertions hold because every bit, and so every assignment, was
            // confirmed just above.
            return MultiBuy(
                local0!!,
                local1!!,
                local2!!,
                local3!!,
            )
        }
    }
}
