/*
 * Serializes and deserializes a section with a required item list, title and type, plus an
 * optional missions value and an optional full-width container. Serializer's descriptor,
 * childSerializers, deserialize and serialize all use element indices 0 to 4 in declared order, so
 * changing a field means updating all four together. Decoding tracks the elements it has seen in a
 * bitmask and rejects input that lacks any required one. Encoding always writes the required
 * elements and writes the optional ones only when they are set or the format encodes defaults.
 */
package navigation2

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import app.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import app.serialization.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = SecondaryZenmeBexItem.Serializer::class)
data class SecondaryZenmeBexItem(
    val items: List<SecondaryItem>,
    val missions: Missions? = null,
    val title: String,
    val type: String,
    val fullWidthContainer: FullWidthContainer? = null

) {
    companion object {

        /**
         * Five slots aligned with element indices. Only items (slot 0) caches a serializer, so
         * only slot 0 may be dereferenced with !!. The list serializer is built on first use.
         */
        val childSerializers = arrayOf<kotlin.Lazy<KSerializer<Any>>?>(
            lazy(LazyThreadSafetyMode.PUBLICATION) {
                ListSerializer(SecondaryItem.serializer()) as KSerializer<Any>
            },
            null, null, null, null
        )
    }

    @OptIn(InternalSerializationApi::class)
    object Serializer : GeneratedSerializer<SecondaryZenmeBexItem> {
        override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
            "totalplatform.core.heronavigation.models.SecondaryZenmeBexItem", this, 5
        ).apply {
            addElement("items", false)
            // Elements flagged true (missions and fullWidthContainer) may be absent from the input
            // and then stay null.
            addElement("missions", true)
            addElement("title", false)
            addElement("type", false)
            addElement("fullWidthContainer", true)
        }

        /**
         * The order must match the descriptor: the two optional elements get nullable serializers
         * and the rest do not.
         */
        override fun childSerializers(): Array<KSerializer<*>> {
            return arrayOf(
                childSerializers[0]!!.value,
                Missions.serializer().nullable,
                String.serializer(), String.serializer(),
                FullWidthContainer.serializer().nullable
            )
        }

        @OptIn(ExperimentalSerializationApi::class)
        override fun deserialize(decoder: Decoder): SecondaryZenmeBexItem {
            val descriptor: SerialDescriptor = descriptor
            val decoder = decoder.beginStructure(descriptor)
            var flag = true
            var index = 0
            var items: List<SecondaryItem>? = null
            var missions: Missions? = null
            var title: String? = null
            var type: String? = null
            var fullWidthContainer: FullWidthContainer? = null

            while (flag) {
                // -1 ends the loop, and any index outside 0 to 4 raises UnknownFieldException.
                when (val decodeElementIndex = decoder.decodeElementIndex(descriptor)) {
                    -1 -> flag = false
                    // Bits per index: items 1, missions 2, title 4, type 8, fullWidthContainer 16.
                    0 -> {
                        items = decoder.decodeSerializableElement(
                            descriptor, 0, childSerializers[0]!!.value, items
                        ) as List<SecondaryItem>
                        index = index or 1
                    }

                    1 -> {
                        missions = decoder.decodeNullableSerializableElement(
                            descriptor, 1, Missions.serializer(), missions
                        )
                        index = index or 2
                    }

                    2 -> {
                        title = decoder.decodeStringElement(descriptor, 2)
                        index = index or 4
                    }

                    3 -> {
                        type = decoder.decodeStringElement(descriptor, 3)
                        index = index or 8
                    }

                    4 -> {
                        fullWidthContainer = decoder.decodeNullableSerializableElement(
                            descriptor, 4, FullWidthContainer.serializer(), fullWidthContainer
                        )
                        index = index or 16
                    }

                    else -> throw UnknownFieldException(decodeElementIndex)
                }
            }

            decoder.endStructure(descriptor)

            // items, title and type are required
            if (13 != (index and 13)) {
                // 13 is 1 + 4 + 8, the bits of items, title and type. Example: items, missions and
                // type present give index 1 or 2 or 8 = 11. Then 11 and 13 is 9, not 13, so title
                // is reported missing.
                throwMissingFieldException(index, 13, descriptor)
            }

            // The !! on items, title and type are covered by the mask check above, while missions
            // and fullWidthContainer may be null.
            return SecondaryZenmeBexItem(
                items!!, missions = missions, title = title!!, type = type!!,
                fullWidthContainer =  fullWidthContainer
            )
        }

        override fun serialize(encoder: Encoder, value: SecondaryZenmeBexItem) {
            val descriptor: SerialDescriptor = descriptor
            val beginStructure: CompositeEncoder = encoder.beginStructure(descriptor)
            // Required elements are written unconditionally, in index order.
            beginStructure.encodeSerializableElement(descriptor, 0, childSerializers[0]!!.value, value.items)

            // An optional element is skipped when null unless the format encodes defaults, in
            // which case null is written explicitly.
            if (beginStructure.shouldEncodeElementDefault(descriptor, 1) || value.missions != null) {
                beginStructure.encodeNullableSerializableElement(descriptor, 1, Missions.serializer(), value.missions)
            }

            beginStructure.encodeStringElement(descriptor, 2, value.title)
            beginStructure.encodeStringElement(descriptor, 3, value.type)

            // fullWidthContainer follows the same rule as missions, at index 4.
            if (beginStructure.shouldEncodeElementDefault(descriptor, 4) || value.fullWidthContainer != null) {
                beginStructure.encodeNullableSerializableElement(
                    descriptor, 4, FullWidthContainer.serializer(), value.fullWidthContainer
                )
            }

            beginStructure.endStructure(descriptor)
        }
    }

}
