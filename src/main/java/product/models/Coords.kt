/*
 * Converts a record of two optional strings, an optional flag and a list of TradableItems to and
 * from kotlinx.serialization formats through a hand-written GeneratedSerializer. The descriptor
 * fixes positions 0 to 3, and childSerializers, deserialize and serialize must all keep that
 * order. Decoding gathers elements into nullable locals and then substitutes the constructor
 * defaults for absent ones. Encoding leaves out nulls and an empty list unless the format asks for
 * defaults. The list serializer is built once, lazily, in the companion object and shared by every
 * path.
 */
package product.models

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import app.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import app.serialization.PluginGeneratedSerialDescriptor

/**
 * tradableItems is never null; a missing list becomes an empty one rather than null.
 */
@Serializable(with = Coords.CoordsSerializer::class)
data class Coords (
    val styleNumber: String? = null,
    val category: String? = null,
    val inStock: Boolean? = null,
    val tradableItems: List<TradableItems> = listOf()
) {

    @OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
    object CoordsSerializer : GeneratedSerializer<Coords> {
        /**
         * All four elements are flagged true, matching the constructor defaults, so none has to
         * appear in the input.
         */
        override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("totalplatform.agents.productdata.models.response.remote.product.Coords", this, 4).apply {
            addElement("styleNumber", true)
            addElement("category", true)
            addElement("inStock", true)
            addElement("tradableItems", true)
        }


        /**
         * Entry 3 is the cached list serializer, the same instance that deserialize and serialize
         * use for index 3.
         */
        override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
                String.serializer().nullable,
                String.serializer().nullable,
                Boolean.serializer().nullable,
                tradableItemsListSerializer,
        )

        @OptIn(ExperimentalSerializationApi::class)
        override fun deserialize(decoder: Decoder): Coords {
            var styleNumber: String? = null
            var category: String? = null
            var inStock: Boolean? = null
            // This local is nullable, unlike the property, so an absent list can be detected
            // before the default is applied.
            var tradableItems: List<TradableItems>? = null

            decoder.beginStructure(descriptor).run {
                loop@ while (true) {
                    when (val i = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> break@loop
                        0 -> {
                            styleNumber = decodeNullableSerializableElement(descriptor, i, String.serializer(), styleNumber)
                        }
                        1 -> {
                            category = decodeNullableSerializableElement(descriptor, i, String.serializer(), category)
                        }
                        2 -> {
                            inStock = decodeNullableSerializableElement(descriptor, i, Boolean.serializer(), inStock)
                        }
                        3 -> {
                            // The previous value is passed along with the element. For a key that
                            // appears once in the input, that previous value is null.
                            tradableItems = decodeSerializableElement(descriptor, i, tradableItemsListSerializer, tradableItems)
                        }
                        else -> throw UnknownFieldException(i)
                    }
                }
                endStructure(descriptor)
            }

            // Absent elements fall back to the constructor defaults. For example, input
            // {"styleNumber":"A1"} yields null category and inStock and an empty tradableItems
            // list.
            return Coords(
                styleNumber = styleNumber ?: null,
                category = category ?: null,
                inStock = inStock ?: null,
                tradableItems = tradableItems ?: listOf(),
            )
        }

        override fun serialize(encoder: Encoder, value: Coords) {
            encoder.beginStructure(descriptor).run {
                if (shouldEncodeElementDefault(descriptor, 0) || value.styleNumber != null) {
                    encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.styleNumber)
                }
                if (shouldEncodeElementDefault(descriptor, 1) || value.category != null) {
                    encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.category)
                }
                if (shouldEncodeElementDefault(descriptor, 2) || value.inStock != null) {
                    encodeNullableSerializableElement(descriptor, 2, Boolean.serializer(), value.inStock)
                }
                // The list is written only when it is non-empty or when defaults are requested.
                // Under default Json settings, Coords(inStock = true) writes just inStock, with no
                // tradableItems key.
                value.tradableItems
                    .takeIf { shouldEncodeElementDefault(descriptor, 3) || it != listOf<TradableItems>() }
                    ?.let { encodeSerializableElement(descriptor, 3, tradableItemsListSerializer, it) }
                endStructure(descriptor)
            }
        }
    }

    companion object {

        /**
         * PUBLICATION mode lets concurrent first accesses each build a ListSerializer. Only the
         * first stored value is kept and handed to every caller afterwards.
         */
        private val tradableItemsListSerializer by lazy(LazyThreadSafetyMode.PUBLICATION) {
            ListSerializer(TradableItems.serializer())
        }
    }
}
