/*
 * Models one gift-card delivery option and converts it to and from a seven-element structure keyed
 * DeliveryCharge through ShowCalendar. Three elements are nullable doubles: DeliveryCharge,
 * MaxValue and MinValue. They are still required as keys, but their value may be null. Deserialize
 * gathers elements in whatever order the decoder yields them, marks each one in a bitmask, and
 * throws unless all seven were seen. Serialize writes them in index order. Indices 0 to 6 must
 * match across the descriptor, childSerializers, deserialize and serialize.
 */
package giftcard

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import app.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import app.serialization.BooleanSerializer
import app.serialization.DoubleSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import app.serialization.IntSerializer
import app.serialization.PluginGeneratedSerialDescriptor
import app.serialization.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = DeliveryOptionSerializer::class)
data class DeliveryOption(
    val deliveryCharge: Double?,
    val deliveryMethod: String,
    val description: String,
    val maxValue: Double?,
    val minValue: Double?,
    val priority: Int,
    val showCalendar: Boolean
) {
    companion object {
    }
}
@OptIn(InternalSerializationApi::class)
object DeliveryOptionSerializer : GeneratedSerializer<DeliveryOption> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("totalplatform.features.pdp.models.giftcard.DeliveryOption", this, 7).apply {
            // Every element, including the nullable ones, is registered as non-optional. As a
            // result, an input that leaves out the key fails, while an explicit null passes.
            addElement("DeliveryCharge", false)
            addElement("DeliveryMethod", false)
            addElement("Description", false)
            addElement("MaxValue", false)
            addElement("MinValue", false)
            addElement("Priority", false)
            addElement("ShowCalendar", false)
        }

    /**
     * The `.nullable` wrappers at indices 0, 3 and 4 allow a JSON null for those doubles. The
     * other four elements reject null.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        DoubleSerializer.nullable,
        StringSerializer,
        StringSerializer,
        DoubleSerializer.nullable,
        DoubleSerializer.nullable,
        IntSerializer,
        BooleanSerializer
    )

    override fun deserialize(decoder: Decoder): DeliveryOption {
        val dec = decoder.beginStructure(descriptor)
        var deliveryCharge: Double? = null
        var deliveryMethod: String? = null
        var description: String? = null
        var maxValue: Double? = null
        var minValue: Double? = null
        // Priority 0 and showCalendar false are placeholders only. Whether those elements were
        // present is decided by the mask, not by these values.
        var priority: Int = 0
        var showCalendar: Boolean = false

        var mask = 0
        var loop = true

        while (loop) {
            when (val i = dec.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> loop = false
                // The current deliveryCharge is passed as the previous value. It is still null
                // unless the key occurs twice. Reading the element sets bit 0 whether the decoded
                // value is a number or null.
                0 -> { deliveryCharge = dec.decodeNullableSerializableElement(descriptor, 0, DoubleSerializer, deliveryCharge); mask = mask or (1 shl 0) }
                1 -> { deliveryMethod = dec.decodeStringElement(descriptor, 1); mask = mask or (1 shl 1) }
                2 -> { description = dec.decodeStringElement(descriptor, 2); mask = mask or (1 shl 2) }
                3 -> { maxValue = dec.decodeNullableSerializableElement(descriptor, 3, DoubleSerializer, maxValue); mask = mask or (1 shl 3) }
                4 -> { minValue = dec.decodeNullableSerializableElement(descriptor, 4, DoubleSerializer, minValue); mask = mask or (1 shl 4) }
                5 -> { priority = dec.decodeIntElement(descriptor, 5); mask = mask or (1 shl 5) }
                6 -> { showCalendar = dec.decodeBooleanElement(descriptor, 6); mask = mask or (1 shl 6) }
                else -> throw UnknownFieldException(i)
            }
        }

        dec.endStructure(descriptor)

        // All seven elements are required
        if ((mask and 127) != 127) throwMissingFieldException(mask, 127, descriptor)

        // The `!!` on deliveryMethod and description is covered by bits 1 and 2. The nullable
        // fields pass through unchanged, so a decoded null stays null.
        return DeliveryOption(
            deliveryCharge = deliveryCharge,
            deliveryMethod = deliveryMethod!!,
            description = description!!,
            maxValue = maxValue,
            minValue = minValue,
            priority = priority,
            showCalendar = showCalendar
        )
    }

    override fun serialize(encoder: Encoder, value: DeliveryOption) {
        val enc = encoder.beginStructure(descriptor)
        // Null charges and bounds are written as explicit nulls rather than being skipped. This
        // keeps every key present, so deserialize will accept the output.
        enc.encodeNullableSerializableElement(descriptor, 0, DoubleSerializer, value.deliveryCharge)
        enc.encodeStringElement(descriptor, 1, value.deliveryMethod)
        enc.encodeStringElement(descriptor, 2, value.description)
        enc.encodeNullableSerializableElement(descriptor, 3, DoubleSerializer, value.maxValue)
        enc.encodeNullableSerializableElement(descriptor, 4, DoubleSerializer, value.minValue)
        enc.encodeIntElement(descriptor, 5, value.priority)
        enc.encodeBooleanElement(descriptor, 6, value.showCalendar)
        enc.endStructure(descriptor)
    }
}
