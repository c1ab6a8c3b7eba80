/*
 * Holds an optional tag and description and serializes them with a hand-written serializer in the
 * plugin-generated style. Decoding loops over element indexes until DECODE_DONE, and fields that
 * never arrive stay null. Encoding skips null fields unless the format asks for defaults. Both
 * directions open a structure before the element calls and close it afterwards, and indexes 0 and
 * 1 must match the descriptor's element order.
 */
package peltedor.data

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@Serializable
@Suppress("SERIALIZER_TYPE_INCOMPATIBLE")
internal data class StoryGroupSponsoredData(
    val tag: String? = null,
    val description: String? = null,
) {

    @OptIn(InternalSerializationApi::class)
    object Serializer : GeneratedSerializer<StoryGroupSponsoredData> {
        override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor("com.fentavio.peltedor.data.StoryGroupSponsoredData", this, 2).apply {
                addElement("tag", true)
                addElement("description", true)
            }

        override fun childSerializers(): Array<KSerializer<*>> {
            val kwSer = String.serializer()
            return arrayOf(kwSer.nullable, kwSer.nullable)
        }

        override fun deserialize(decoder: Decoder): StoryGroupSponsoredData {
            val desc = descriptor
            val struct = decoder.beginStructure(desc)
            var tag: String? = null
            var description: String? = null
            var keepLoading = true
            while (keepLoading) {
                // Indexes follow the input's order, so the fields may come in any order, and any
                // index other than 0 or 1 throws UnknownFieldException.
                when (val index = struct.decodeElementIndex(desc)) {
                    CompositeDecoder.DECODE_DONE -> keepLoading = false
                    0 -> tag =
                        struct.decodeNullableSerializableElement(desc, 0, String.serializer(), tag)
                    1 -> description =
                        struct.decodeNullableSerializableElement(desc, 1, String.serializer(), description)
                    else -> throw UnknownFieldException(index)
                }
            }

            struct.endStructure(desc)

            return StoryGroupSponsoredData(tag, description)
        }

        override fun serialize(encoder: Encoder, value: StoryGroupSponsoredData) {
            val desc = descriptor
            val struct = encoder.beginStructure(desc)
            // Because the default is null, the tag is written only when it is non-null or when the
            // format's shouldEncodeElementDefault returns true, as Json does with encodeDefaults.
            if(struct.shouldEncodeElementDefault(desc, 0) || value.tag != null) {
                struct.encodeNullableSerializableElement(desc, 0, String.serializer(), value.tag)
            }
            if(struct.shouldEncodeElementDefault(desc, 1) || value.description != null) {
                struct.encodeNullableSerializableElement(desc, 1, String.serializer(), value.description)
            }
            struct.endStructure(desc)
        }
    }
}
