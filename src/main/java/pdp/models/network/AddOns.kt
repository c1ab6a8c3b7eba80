/*
 * Converts an add-on record with six optional, nullable fields to and from any
 * kotlinx.serialization format, using the serializer object named in the class's Serializable
 * annotation. The descriptor, childSerializers, the decode branches and the encode blocks all use
 * the same element indices, 0 to 5, so a field's position must match in every one of them.
 * Decoding accepts keys in any order and leaves absent ones null. Encoding leaves out null fields
 * unless the format asks for defaults. AddToBagEventItems uses this serializer for its addons
 * list.
 */
package pdp.models.network

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

/**
 * Every property defaults to null, so an input with no keys decodes to an AddOns with all six
 * fields null.
 */
@Serializable(with = AddOnsSerializer::class)
data class AddOns(
    @SerialName("sku")
    val sku: String? = null,
    @SerialName("quantity")
    val quantity: Int? = null,
    @SerialName("thumbnail_url")
    val thumbnailUrl: String? = null,
    @SerialName("type")
    val type: String? = null,
    @SerialName("message")
    val message: String? = null,
    @SerialName("price")
    val price: Double? = null
) {
    companion object
}

/**
 * Implements GeneratedSerializer, an internal kotlinx interface, which is why both the
 * experimental and the internal serialization APIs are opted into.
 */
@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object AddOnsSerializer : GeneratedSerializer<AddOns> {
    /**
     * Element order here fixes the indices that deserialize and serialize rely on: sku is 0 and
     * price is 5. The element names are the keys in the encoded form and match the SerialName
     * annotations on AddOns. isOptional lets a format accept input where the key is absent.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("totalplatform.core.pdpcomponents.models.network.AddOns") {
            element<String?>("sku", isOptional = true)
            element<Int?>("quantity", isOptional = true)
            element<String?>("thumbnail_url", isOptional = true)
            element<String?>("type", isOptional = true)
            element<String?>("message", isOptional = true)
            element<Double?>("price", isOptional = true)
        }

    /**
     * Listed in the same index order as the descriptor; each one is nullable because every field
     * may hold null.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer().nullable,
        Int.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        Double.serializer().nullable
    )

    /**
     * Starts with all locals null and fills them as the decoder reports element indices, so a key
     * that never appears stays null.
     */
    override fun deserialize(decoder: Decoder): AddOns {
        val input = decoder.beginStructure(descriptor)
        var sku: String? = null
        var quantity: Int? = null
        var thumbnailUrl: String? = null
        var type: String? = null
        var message: String? = null
        var price: Double? = null

        // Runs until the decoder reports DECODE_DONE; any index it returns outside 0 to 5 throws
        // UnknownFieldException carrying that index instead of being skipped.
        mainloop@ while (true) {
            when (val i = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@mainloop

                // The current local is passed as the previous value, so a key repeated in the
                // input is decoded again with the earlier result handed to the decoder.
                0 -> sku = input.decodeNullableSerializableElement(
                    descriptor,
                    0,
                    String.serializer(),
                    sku
                )

                1 -> quantity = input.decodeNullableSerializableElement(
                    descriptor,
                    1,
                    Int.serializer(),
                    quantity
                )

                2 -> thumbnailUrl = input.decodeNullableSerializableElement(
                    descriptor,
                    2,
                    String.serializer(),
                    thumbnailUrl
                )

                3 -> type = input.decodeNullableSerializableElement(
                    descriptor,
                    3,
                    String.serializer(),
                    type
                )

                4 -> message = input.decodeNullableSerializableElement(
                    descriptor,
                    4,
                    String.serializer(),
                    message
                )

                5 -> price = input.decodeNullableSerializableElement(
                    descriptor,
                    5,
                    Double.serializer(),
                    price
                )

                else -> throw UnknownFieldException(i)
            }
        }

        // Called only after DECODE_DONE, so the structure is closed before the object is built.
        input.endStructure(descriptor)

        return AddOns(
            sku = sku,
            quantity = quantity,
            thumbnailUrl = thumbnailUrl,
            type = type,
            message = message,
            price = price
        )
    }

    /**
     * A field is written only when it is non-null or when shouldEncodeElementDefault reports that
     * the format wants default values. For example, AddOns(sku = "A1", quantity = 2) under a
     * format that skips defaults writes just sku and quantity; with defaults requested it also
     * writes the other four fields as null.
     */
    override fun serialize(encoder: Encoder, value: AddOns) {
        val output = encoder.beginStructure(descriptor)

        if (output.shouldEncodeElementDefault(descriptor, 0) || value.sku != null)
            output.encodeNullableSerializableElement(
                descriptor,
                0,
                String.serializer(),
                value.sku
            )

        if (output.shouldEncodeElementDefault(descriptor, 1) || value.quantity != null)
            output.encodeNullableSerializableElement(
                descriptor,
                1,
                Int.serializer(),
                value.quantity
            )

        if (output.shouldEncodeElementDefault(descriptor, 2) || value.thumbnailUrl != null)
            output.encodeNullableSerializableElement(
                descriptor,
                2,
                String.serializer(),
                value.thumbnailUrl
            )

        if (output.shouldEncodeElementDefault(descriptor, 3) || value.type != null)
            output.encodeNullableSerializableElement(
                descriptor,
                3,
                String.serializer(),
                value.type
            )

        if (output.shouldEncodeElementDefault(descriptor, 4) || value.message != null)
            output.encodeNullableSerializableElement(
                descriptor,
                4,
                String.serializer(),
                value.message
            )

        if (output.shouldEncodeElementDefault(descriptor, 5) || value.price != null)
            output.encodeNullableSerializableElement(
                descriptor,
                5,
                Double.serializer(),
                value.price
            )

        // Closes the structure opened by beginStructure; no block above returns early, so every
        // call reaches this line.
        output.endStructure(descriptor)
    }
}
