/*
 * Describes one fit choice with its item number, colour, stock flag and an optional hero image,
 * and converts it to and from a four-element serialized structure. The first three elements are
 * required. heroImage is optional, and an absent element is treated apart from a null one: absence
 * yields a new HeroImage(), while an explicit null stays null. When encoding, heroImage is written
 * only if the format asks for defaults or the value differs from HeroImage(). A bit mask tracks
 * which elements were read, and only its low three bits are checked for presence.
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
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = FitOption.Serializer::class)
class FitOption(
    val itemNumber: String,
    val colour: String,
    val inStock: Boolean,
    val heroImage: HeroImage? = HeroImage(),
) {
    companion object {
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FitOption) return false

        if (itemNumber != other.itemNumber) return false
        if (colour != other.colour) return false
        if (inStock != other.inStock) return false
        if (heroImage != other.heroImage) return false

        return true
    }

    override fun hashCode(): Int {
        var result = itemNumber.hashCode()
        result = 31 * result + colour.hashCode()
        result = 31 * result + inStock.hashCode()
        // heroImage is nullable; Kotlin's hashCode on a nullable receiver gives 0 for null, so a
        // null image still hashes without error.
        result = 31 * result + heroImage.hashCode()
        return result
    }

    override fun toString(): String {
        return "FitOption(itemNumber=$itemNumber, colour=$colour, inStock=$inStock, heroImage=$heroImage)"
    }

    @OptIn(InternalSerializationApi::class)
    object Serializer : GeneratedSerializer<FitOption> {
        override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
            "totalplatform.agents.productdata.models.response.remote.product.FitOption",
            Serializer,
            4,
        ).apply {
            addElement("itemNumber", false)
            addElement("colour", false)
            addElement("inStock", false)
            // Marked optional, so input without heroImage is accepted; the other three elements
            // are required.
            addElement("heroImage", true)
        }

        override fun childSerializers(): Array<KSerializer<*>> {
            val stringSerial = String.serializer()
            val boolSerial = Boolean.serializer()
            // Nullable wrapper so an explicit null in the input decodes instead of failing.
            val nullableHero = HeroImage.Serializer.nullable
            return arrayOf(
                stringSerial,
                stringSerial,
                boolSerial,
                nullableHero,
            )
        }

        override fun serialize(encoder: Encoder, value: FitOption) {
            val serialDesc = descriptor
            val compositeOutput = encoder.beginStructure(serialDesc)
            compositeOutput.encodeStringElement(serialDesc, 0, value.itemNumber)
            compositeOutput.encodeStringElement(serialDesc, 1, value.colour)
            compositeOutput.encodeBooleanElement(serialDesc, 2, value.inStock)
            // Skips the element when it equals HeroImage() and the format does not encode
            // defaults; null differs from the default, so an explicit null is always written.
            if (compositeOutput.shouldEncodeElementDefault(serialDesc, 3) || value.heroImage != HeroImage()) {
                compositeOutput.encodeNullableSerializableElement(
                    serialDesc,
                    3,
                    HeroImage.Serializer,
                    value.heroImage,
                )
            }
            compositeOutput.endStructure(serialDesc)
        }

        override fun deserialize(decoder: Decoder): FitOption {
            val serialDesc = descriptor
            val compositeInput = decoder.beginStructure(serialDesc)
            var local0: String? = null
            var local1: String? = null
            // Starts as false, but the value is only relied on after bit 0x4 shows the element was
            // actually read.
            var local2: Boolean = false
            var local3: HeroImage? = null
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
                        local2 = compositeInput.decodeBooleanElement(serialDesc, 2)
                        bitMask0 = bitMask0 or 0x4
                        continue
                    }

                    3 -> {
                        // Uses the nullable decode, so a null in the input sets local3 to null and
                        // still sets bit 0x8, which later keeps the null instead of the default.
                        local3 = compositeInput.decodeNullableSerializableElement(
                            serialDesc,
                            3,
                            HeroImage.Serializer,
                            local3,
                        )
                        bitMask0 = bitMask0 or 0x8
                        continue
                    }

                    else -> {
                        throw UnknownFieldException(index)
                    }
                }
            }
            compositeInput.endStructure(serialDesc)
            // Checks only bits 0x1, 0x2 and 0x4. A mask of 0xB (itemNumber, colour, heroImage)
            // gives 0x7 and 0xB = 0x3, not 7, so inStock is reported missing.
            if (7 != (0x7 and bitMask0))
                throwMissingFieldException(bitMask0, 7, serialDesc)
            // an absent heroImage takes the default, an explicit null stays null
            return FitOption(
                local0!!,
                local1!!,
                local2,
                if ((bitMask0 and 0x8) == 0) HeroImage() else local3,
            )
        }
    }
}
