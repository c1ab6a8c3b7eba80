/*
 * Models a single excluded delivery date as a description paired with a date string, and converts
 * it to and from a two-element structure keyed Description and ExcludedDate. The date is kept as
 * an unparsed String in both directions. Deserialize records each element it sees in a two-bit
 * mask and throws if either is missing. Serialize writes both elements in index order.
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
import kotlinx.serialization.internal.GeneratedSerializer
import app.serialization.PluginGeneratedSerialDescriptor
import app.serialization.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = ExcludedDeliveryDateSerializer::class)
data class ExcludedDeliveryDate(
    val description: String,
    val excludedDate: String
) {
    companion object {
    }
}
@OptIn(InternalSerializationApi::class)
object ExcludedDeliveryDateSerializer : GeneratedSerializer<ExcludedDeliveryDate> {
    /**
     * Passing false to addElement makes both keys required. The names given here are the exact
     * keys the format reads and writes.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("totalplatform.features.pdp.models.giftcard.ExcludedDeliveryDate", this, 2).apply {
            addElement("Description", false)
            addElement("ExcludedDate", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer,
        StringSerializer
    )

    override fun deserialize(decoder: Decoder): ExcludedDeliveryDate {
        val dec = decoder.beginStructure(descriptor)
        var description: String? = null
        var excludedDate: String? = null

        var mask = 0
        var loop = true

        // Elements may arrive in either order. A repeated key overwrites the earlier value, and an
        // index other than 0 or 1 raises UnknownFieldException.
        while (loop) {
            when (val i = dec.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> loop = false
                0 -> { description = dec.decodeStringElement(descriptor, 0); mask = mask or (1 shl 0) }
                1 -> { excludedDate = dec.decodeStringElement(descriptor, 1); mask = mask or (1 shl 1) }
                else -> throw UnknownFieldException(i)
            }
        }

        dec.endStructure(descriptor)

        // Both elements are required
        if ((mask and 3) != 3) throwMissingFieldException(mask, 3, descriptor)

        // Both `!!` operators are safe after the mask check, since bits 0 and 1 mean both strings
        // were assigned.
        return ExcludedDeliveryDate(
            description = description!!,
            excludedDate = excludedDate!!
        )
    }

    /**
     * The output always contains both keys. It therefore meets the same requirement that
     * deserialize enforces on input.
     */
    override fun serialize(encoder: Encoder, value: ExcludedDeliveryDate) {
        val enc = encoder.beginStructure(descriptor)
        enc.encodeStringElement(descriptor, 0, value.description)
        enc.encodeStringElement(descriptor, 1, value.excludedDate)
        enc.endStructure(descriptor)
    }
}
