/*
 * Wraps a required list of AddToBagEventItems and converts it with a serializer whose only
 * element, items, sits at index 0. Unlike the item and add-on types, this element is neither
 * nullable nor optional. Decoding fails if the key never appears, and encoding always writes it.
 */
package pdp.models.network

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@Serializable(with = AddToBagEventSerializer::class)
data class AddToBagEvent(
    @SerialName("items")
    val items: List<AddToBagEventItems>
) {
    companion object
}

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object AddToBagEventSerializer : GeneratedSerializer<AddToBagEvent> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("totalplatform.core.pdpcomponents.models.network.AddToBagEvent") {
            // Declared without isOptional and with the list's non-null descriptor, which marks
            // items as required in the schema.
            element("items", ListSerializer(AddToBagEventItemsSerializer).descriptor)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        ListSerializer(AddToBagEventItemsSerializer)
    )

    override fun deserialize(decoder: Decoder): AddToBagEvent {
        val input = decoder.beginStructure(descriptor)
        // Null here only means the key has not been seen yet; the constructed AddToBagEvent never
        // holds a null list.
        var items: List<AddToBagEventItems>? = null

        mainloop@ while (true) {
            when (val i = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@mainloop

                // A repeated items key is decoded again, with the list read so far passed as the
                // previous value.
                0 -> items = input.decodeSerializableElement(
                    descriptor,
                    0,
                    ListSerializer(AddToBagEventItemsSerializer),
                    items
                )

                else -> throw UnknownFieldException(i)
            }
        }

        input.endStructure(descriptor)

        // A missing items key raises MissingFieldException, naming the field and the descriptor's
        // serial name, instead of building an event.
        return AddToBagEvent(
            items = items ?: throw MissingFieldException("items", descriptor.serialName)
        )
    }

    override fun serialize(encoder: Encoder, value: AddToBagEvent) {
        val output = encoder.beginStructure(descriptor)

        // Written without a default check because items has no default value; an empty list is
        // still encoded, as an empty list.
        output.encodeSerializableElement(
            descriptor,
            0,
            ListSerializer(AddToBagEventItemsSerializer),
            value.items
        )

        output.endStructure(descriptor)
    }
}
