/*
 * Defines one item of an add-to-bag event, with ten optional, nullable fields, plus the serializer
 * that converts it. Four fields are nested values handled by other serializers: summary is a list
 * of SummaryBagEvent, addons a list of AddOns, and pricing and deliveryDetails are single objects.
 * The rest are strings, an Int and a Double. As in AddOns, indices 0 to 9 tie together the
 * descriptor, childSerializers, the decode branches and the encode blocks. Adding or moving a
 * field therefore means editing all of them and the constructor call. AddToBagEvent decodes and
 * encodes lists of these items.
 */
package pdp.models.network

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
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
 * All ten properties default to null, so an item can be built or decoded from any subset of keys.
 */
@Serializable(with = AddToBagEventItemsSerializer::class)
data class AddToBagEventItems(
    @SerialName("sku")
    val sku: String? = null,
    @SerialName("quantity")
    val quantity: Int? = null,
    @SerialName("product_type")
    val productType: String? = null,
    @SerialName("ref")
    val ref: String? = null,
    @SerialName("thumbnail_url")
    val thumbnailUrl: String? = null,
    @SerialName("summary")
    val summary: List<SummaryBagEvent>? = null,
    @SerialName("pricing")
    val pricing: Pricing? = null,
    @SerialName("price")
    val price: Double? = null,
    @SerialName("delivery_details")
    val deliveryDetails: DeliveryDetails? = null,
    @SerialName("addons")
    val addons: List<AddOns>? = null
) {
    companion object;
}

/**
 * Opts into the experimental and internal APIs because GeneratedSerializer is an internal kotlinx
 * interface.
 */
@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object AddToBagEventItemsSerializer : GeneratedSerializer<AddToBagEventItems> {
    /**
     * Scalar elements use the reified element<T> builder. The nested ones take the descriptor of
     * the nullable form of their serializers, so the schema records that each may be null. Indices
     * run from sku at 0 to addons at 9.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("totalplatform.core.pdpcomponents.models.network.AddToBagEventItems") {
            element<String?>("sku", isOptional = true)
            element<Int?>("quantity", isOptional = true)
            element<String?>("product_type", isOptional = true)
            element<String?>("ref", isOptional = true)
            element<String?>("thumbnail_url", isOptional = true)
            element("summary", ListSerializer(SummaryBagEventSerializer).nullable.descriptor, isOptional = true)
            element("pricing", PricingSerializer.nullable.descriptor, isOptional = true)
            element<Double?>("price", isOptional = true)
            element("delivery_details", DeliveryDetailsSerializer.nullable.descriptor, isOptional = true)
            element("addons", ListSerializer(AddOnsSerializer).nullable.descriptor, isOptional = true)
        }

    /**
     * Same order as the descriptor. For the two lists, .nullable applies to the list as a whole,
     * so a list may be null but its entries may not.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer().nullable,
        Int.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        ListSerializer(SummaryBagEventSerializer).nullable,
        PricingSerializer.nullable,
        Double.serializer().nullable,
        DeliveryDetailsSerializer.nullable,
        ListSerializer(AddOnsSerializer).nullable
    )

    /**
     * Stores each key in its local in whatever order the decoder delivers the keys; any key that
     * is absent leaves its local null.
     */
    override fun deserialize(decoder: Decoder): AddToBagEventItems {
        val input = decoder.beginStructure(descriptor)
        var sku: String? = null
        var quantity: Int? = null
        var productType: String? = null
        var ref: String? = null
        var thumbnailUrl: String? = null
        var summary: List<SummaryBagEvent>? = null
        var pricing: Pricing? = null
        var price: Double? = null
        var deliveryDetails: DeliveryDetails? = null
        var addons: List<AddOns>? = null

        // Stops at DECODE_DONE; any other index outside 0 to 9 throws UnknownFieldException with
        // that index.
        mainloop@ while (true) {
            when (val i = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@mainloop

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

                2 -> productType = input.decodeNullableSerializableElement(
                    descriptor,
                    2,
                    String.serializer(),
                    productType
                )

                3 -> ref = input.decodeNullableSerializableElement(
                    descriptor,
                    3,
                    String.serializer(),
                    ref
                )

                4 -> thumbnailUrl = input.decodeNullableSerializableElement(
                    descriptor,
                    4,
                    String.serializer(),
                    thumbnailUrl
                )

                // The non-nullable ListSerializer is passed here, and
                // decodeNullableSerializableElement handles a null in the input itself. As a
                // result, summary may be null while its entries must be SummaryBagEvent values.
                5 -> summary = input.decodeNullableSerializableElement(
                    descriptor,
                    5,
                    ListSerializer(SummaryBagEventSerializer),
                    summary
                )

                // Nested objects are decoded by their own serializers, with the value read so far
                // passed as the previous value when the key repeats.
                6 -> pricing = input.decodeNullableSerializableElement(
                    descriptor,
                    6,
                    PricingSerializer,
                    pricing
                )

                7 -> price = input.decodeNullableSerializableElement(
                    descriptor,
                    7,
                    Double.serializer(),
                    price
                )

                8 -> deliveryDetails = input.decodeNullableSerializableElement(
                    descriptor,
                    8,
                    DeliveryDetailsSerializer,
                    deliveryDetails
                )

                // Each entry of addons goes through AddOnsSerializer, so an unknown key inside an
                // add-on fails the whole item.
                9 -> addons = input.decodeNullableSerializableElement(
                    descriptor,
                    9,
                    ListSerializer(AddOnsSerializer),
                    addons
                )

                else -> throw UnknownFieldException(i)
            }
        }

        // Closes the structure after DECODE_DONE and before the item is built.
        input.endStructure(descriptor)

        // Named arguments bind each local to its property whatever the parameter order is.
        return AddToBagEventItems(
            sku = sku,
            quantity = quantity,
            productType = productType,
            ref = ref,
            thumbnailUrl = thumbnailUrl,
            summary = summary,
            pricing = pricing,
            price = price,
            deliveryDetails = deliveryDetails,
            addons = addons
        )
    }

    /**
     * Each field is written only when it is non-null or when the format requests defaults. For
     * example, an item with sku "S1", quantity 1 and an empty addons list writes exactly those
     * three keys under a format that skips defaults. The empty list is written because only null
     * is treated as absent.
     */
    override fun serialize(encoder: Encoder, value: AddToBagEventItems) {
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

        if (output.shouldEncodeElementDefault(descriptor, 2) || value.productType != null)
            output.encodeNullableSerializableElement(
                descriptor,
                2,
                String.serializer(),
                value.productType
            )

        if (output.shouldEncodeElementDefault(descriptor, 3) || value.ref != null)
            output.encodeNullableSerializableElement(
                descriptor,
                3,
                String.serializer(),
                value.ref
            )

        if (output.shouldEncodeElementDefault(descriptor, 4) || value.thumbnailUrl != null)
            output.encodeNullableSerializableElement(
                descriptor,
                4,
                String.serializer(),
                value.thumbnailUrl
            )

        // Lists and nested objects follow the same rule as scalars, so a null summary is left out
        // entirely rather than written as an empty list.
        if (output.shouldEncodeElementDefault(descriptor, 5) || value.summary != null)
            output.encodeNullableSerializableElement(
                descriptor,
                5,
                ListSerializer(SummaryBagEventSerializer),
                value.summary
            )

        if (output.shouldEncodeElementDefault(descriptor, 6) || value.pricing != null)
            output.encodeNullableSerializableElement(
                descriptor,
                6,
                PricingSerializer,
                value.pricing
            )

        if (output.shouldEncodeElementDefault(descriptor, 7) || value.price != null)
            output.encodeNullableSerializableElement(
                descriptor,
                7,
                Double.serializer(),
                value.price
            )

        // deliveryDetails is written by DeliveryDetailsSerializer when present, sitting at index 8
        // as in the descriptor and in deserialize.
        if (output.shouldEncodeElementDefault(descriptor, 8) || value.deliveryDetails != null)
            output.encodeNullableSerializableElement(
                descriptor,
                8,
                DeliveryDetailsSerializer,
                value.deliveryDetails
            )

        if (output.shouldEncodeElementDefault(descriptor, 9) || value.addons != null)
            output.encodeNullableSerializableElement(
                descriptor,
                9,
                ListSerializer(AddOnsSerializer),
                value.addons
            )

        // Closes the structure opened by beginStructure after all ten fields have been considered.
        output.endStructure(descriptor)
    }
}
