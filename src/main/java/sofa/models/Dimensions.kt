/*
 * Wraps a list of Size values under a single Sizes element, using a hand-written companion
 * serializer. Both directions share one lazily built list serializer held in lazySerializers, so
 * it is built on first use and then reused rather than created per call.
 */
package sofa.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure

@Serializable(with = Dimensions.Companion::class)
data class Dimensions(
    val sizes: List<Size>,
) {
    companion object : KSerializer<Dimensions> {

        override fun serialize(
            encoder: Encoder,
            value: Dimensions
        ) {
            val composite = encoder.beginStructure(descriptor)
            // An empty list is still written, so the output always contains Sizes.
            composite.encodeSerializableElement(descriptor, 0, lazySerializers[0].value, value.sizes)
            composite.endStructure(descriptor)
        }

        override val descriptor: SerialDescriptor =
            buildClassSerialDescriptor("totalplatform.features.pdp.models.sofa.Dimensions") {
                element("Sizes", ListSerializer(Size.serializer()).descriptor)
            }

        override fun deserialize(decoder: Decoder): Dimensions {
            var sizes: List<Size>? = null

            decoder.decodeStructure(descriptor) {
                while (true) {
                    when (val index = decodeElementIndex(descriptor)) {
                        DECODE_DONE -> break
                        // The value read so far is handed back as the previous value, which leaves
                        // it to the list serializer to decide how a repeated Sizes element is
                        // combined.
                        0 -> sizes =
                            decodeSerializableElement(descriptor, 0, lazySerializers[0].value, sizes)
                        else -> throw SerializationException("An unknown field for index $index")
                    }
                }
            }
            // An absent Sizes element throws MissingFieldException, while an empty list is
            // accepted.
            return Dimensions(
                sizes = sizes ?: throw MissingFieldException("Sizes", descriptor.serialName)
            )
        }

        /**
         * Declared after descriptor, and companion properties initialize in declaration order, so
         * the descriptor builder must not read this array. PUBLICATION mode lets concurrent first
         * callers race to build the serializer, and only one result is kept.
         */
        private val lazySerializers =
            arrayOf(lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(Size.serializer()) })
    }


}
