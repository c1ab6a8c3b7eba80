/*
 * Converts Currency to and from a three-element structure through its companion, which is itself
 * the serializer that the annotation binds. The descriptor fixes Code, Symbol and
 * CurrencyAlignLeft at indices 0, 1 and 2, and serialize and deserialize both address elements by
 * those indices. Reordering the descriptor without renumbering both methods would mismatch fields.
 */
package sofa.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure

@Serializable(with = Currency.Companion::class)
data class Currency(
    val code: String,
    val symbol: String,
    val currencyAlignLeft: Boolean,
) {
    /**
     * Prints under the name Currency, the last segment of the serial name.
     */
    override fun toString(): String =
        "Currency(code=$code, symbol=$symbol, currencyAlignLeft=$currencyAlignLeft)"

    companion object : KSerializer<Currency> {
        override fun serialize(encoder: Encoder, value: Currency) {
            // Writes all three elements on every call, in descriptor order; none is optional, so
            // the output always carries every key.
            val composite = encoder.beginStructure(descriptor)
            composite.encodeStringElement(descriptor, 0, value.code)
            composite.encodeStringElement(descriptor, 1, value.symbol)
            composite.encodeBooleanElement(descriptor, 2, value.currencyAlignLeft)
            composite.endStructure(descriptor)
        }

        /**
         * Element names are capitalized, so the encoded keys differ from the property names.
         */
        override val descriptor: SerialDescriptor =
            buildClassSerialDescriptor("totalplatform.features.pdp.models.sofa.Currency") {
                element("Code", String.serializer().descriptor)
                element("Symbol", String.serializer().descriptor)
                element("CurrencyAlignLeft", Boolean.serializer().descriptor)
            }

        /**
         * Reads elements in the order the decoder reports them; for input ordered Symbol, Code,
         * CurrencyAlignLeft, the loop sees 1, 0, 2 and then DECODE_DONE.
         */
        override fun deserialize(decoder: Decoder): Currency {
            var code: String? = null
            var symbol: String? = null
            var currencyAlignLeft: Boolean? = null

            decoder.decodeStructure(descriptor) {
                while (true) {
                    when (val index = decodeElementIndex(descriptor)) {
                        DECODE_DONE -> break
                        0 -> code = decodeStringElement(descriptor, 0)
                        1 -> symbol = decodeStringElement(descriptor, 1)
                        2 -> currencyAlignLeft = decodeBooleanElement(descriptor, 2)
                        else -> throw SerializationException("An unknown field for index $index")
                    }
                }
            }

            // A null here means the element never appeared, so input lacking CurrencyAlignLeft
            // fails with MissingFieldException naming that element; a repeated element keeps its
            // last value.
            return Currency(
                code ?: throw MissingFieldException("Code", descriptor.serialName),
                symbol ?: throw MissingFieldException("Symbol", descriptor.serialName),
                currencyAlignLeft ?: throw MissingFieldException("CurrencyAlignLeft", descriptor.serialName),
            )
        }
    }
}
