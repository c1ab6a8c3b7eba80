/*
 * Models a currency as a code, a symbol and a left-alignment flag, and converts it to and from a
 * three-element structure with the keys Code, CurrencyAlignLeft and Symbol. The descriptor fixes
 * each element's name and index, and childSerializers lists serializers in that same index order.
 * Deserialize accepts elements in any order the decoder reports them and tracks which ones it has
 * seen in a bitmask. Serialize writes them in index order. Indices 0 to 2 must stay aligned across
 * all four members.
 */
package giftcard

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import app.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import app.serialization.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import app.serialization.PluginGeneratedSerialDescriptor
import app.serialization.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * The annotation makes kotlinx serialization use CurrencySerializer for this class instead of a
 * plugin-generated serializer.
 */
@Serializable(with = CurrencySerializer::class)
data class Currency(
    val code: String,
    val currencyAlignLeft: Boolean,
    val symbol: String
) {
    companion object {
    }
}
@OptIn(InternalSerializationApi::class)
object CurrencySerializer : GeneratedSerializer<Currency> {
    /**
     * Formats such as JSON use these element names as keys, so input must say "Code", not "code".
     * Passing false marks each element as non-optional.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("totalplatform.features.pdp.models.giftcard.Currency", this, 3).apply {
            addElement("Code", false)
            addElement("CurrencyAlignLeft", false)
            addElement("Symbol", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer,
        BooleanSerializer,
        StringSerializer
    )

    override fun deserialize(decoder: Decoder): Currency {
        val dec = decoder.beginStructure(descriptor)
        var code: String? = null
        var currencyAlignLeft: Boolean = false
        var symbol: String? = null

        // Bit i is set once element i has been read. For input with only Code and Symbol, mask
        // becomes 0b101 = 5, and 5 and 7 = 5 ≠ 7, so the check below throws and reports
        // CurrencyAlignLeft as missing.
        var mask = 0
        var loop = true

        while (loop) {
            // If a key is repeated, the later value overwrites the earlier one, and setting its
            // bit again changes nothing.
            when (val i = dec.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> loop = false
                0 -> { code = dec.decodeStringElement(descriptor, 0); mask = mask or (1 shl 0) }
                1 -> { currencyAlignLeft = dec.decodeBooleanElement(descriptor, 1); mask = mask or (1 shl 1) }
                2 -> { symbol = dec.decodeStringElement(descriptor, 2); mask = mask or (1 shl 2) }
                else -> throw UnknownFieldException(i)
            }
        }

        dec.endStructure(descriptor)

        // All three elements are required
        if ((mask and 7) != 7) throwMissingFieldException(mask, 7, descriptor)

        // The `!!` operators cannot fail here, because passing the mask check means code and
        // symbol were both assigned.
        return Currency(
            code = code!!,
            currencyAlignLeft = currencyAlignLeft,
            symbol = symbol!!
        )
    }

    override fun serialize(encoder: Encoder, value: Currency) {
        val enc = encoder.beginStructure(descriptor)
        enc.encodeStringElement(descriptor, 0, value.code)
        enc.encodeBooleanElement(descriptor, 1, value.currencyAlignLeft)
        enc.encodeStringElement(descriptor, 2, value.symbol)
        enc.endStructure(descriptor)
    }
}
