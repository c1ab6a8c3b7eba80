/*
 * Serializes and deserializes a navigation record with a required integer Id and an optional Menus
 * list. The companion caches the list serializer. Serializer's descriptor, childSerializers,
 * deserialize and serialize all address elements by the same indices: 0 for Id and 1 for Menus.
 * Decoding records the indices it has seen in a bitmask and fails if Id never arrived.
 */
package navigation2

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
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import app.serialization.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = NavigationData.Serializer::class)
data class NavigationData(
    @SerialName("Id") val id: Int,
    @SerialName("Menus")val menus: List<Menu>? = null
) {
    companion object {

        /**
         * Slots follow element indices. Slot 0 is null because Id needs no cached serializer, so
         * only slot 1 may be read with !!. PUBLICATION mode may build the serializer more than
         * once under contention, but every caller ends up with one published instance.
         */
        val childSerializers = arrayOf<kotlin.Lazy<KSerializer<Any>>?>(
            null,
            lazy(LazyThreadSafetyMode.PUBLICATION) {
                ListSerializer(Menu.serializer()) as KSerializer<Any>
            }
        )
    }

    @OptIn(InternalSerializationApi::class)
    object Serializer : GeneratedSerializer<NavigationData> {
        override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
            "totalplatform.core.heronavigation.models.NavigationData", this, 2
        ).apply {
            addElement("Id", false)
            addElement("Menus", true)
        }

        override fun childSerializers(): Array<KSerializer<*>> {
            // The list serializer is wrapped as nullable because Menus may be null.
            return arrayOf(Int.serializer(), childSerializers[1]!!.value.nullable)
        }

        @OptIn(ExperimentalSerializationApi::class)
        override fun deserialize(decoder: Decoder): NavigationData {
            val descriptor: SerialDescriptor = descriptor
            val decoder = decoder.beginStructure(descriptor)

            var id: Int? = null
            var flag = true
            var menus: List<Menu>? = null
            var index = 0

            while (flag) {
                when (val decodeElementIndex = decoder.decodeElementIndex(descriptor)) {
                    -1 -> flag = false
                    0 -> {
                        // Bit 1 marks Id as seen; the Menus branch below sets bit 2.
                        index = index or 1
                        id = decoder.decodeIntElement(descriptor, 0)
                    }

                    1 -> {
                        menus =
                            decoder.decodeNullableSerializableElement(descriptor, 1, childSerializers[1]!!.value, menus) as List<Menu>?
                        index = index or 2
                    }

                    else -> throw UnknownFieldException(decodeElementIndex)
                }
            }

            decoder.endStructure(descriptor)

            // id is required
            if (1 != (index and 1)) {
                // Example: input with only Menus leaves index at 2, and 2 and 1 is 0, so this
                // throws and names Id as missing.
                throwMissingFieldException(index, 1, descriptor)
            }

            // id!! cannot fail here because the mask check above proves Id was decoded.
            return NavigationData(id!!, menus)
        }

        override fun serialize(encoder: Encoder, value: NavigationData) {
            val descriptor: SerialDescriptor = descriptor
            val beginStructure: CompositeEncoder = encoder.beginStructure(descriptor)
            beginStructure.encodeIntElement(descriptor, 0, value.id)

            // Menus is written when it is non-null, or when the format encodes defaults, in which
            // case a null is written explicitly. With neither, the key is left out.
            if (beginStructure.shouldEncodeElementDefault(descriptor, 1) || value.menus != null) {

                beginStructure.encodeNullableSerializableElement(
                    descriptor, 1, childSerializers[1]!!.value, value.menus
                )
            }

            beginStructure.endStructure(descriptor)
        }
    }

}
