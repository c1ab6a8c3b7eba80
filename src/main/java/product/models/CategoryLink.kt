/*
 * Converts a link with optional text and URL to and from kotlinx.serialization formats through a
 * hand-written GeneratedSerializer that the class annotation registers. The descriptor fixes text
 * at position 0 and url at position 1. childSerializers, deserialize and serialize all index by
 * those same numbers, so any reordering must touch all four places. Decoding collects elements
 * into locals in whatever order they arrive, and encoding skips null elements unless the format
 * asks for defaults.
 */
package product.models

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import app.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import app.serialization.PluginGeneratedSerialDescriptor

/**
 * Both properties default to null, so CategoryLink() is a valid value and either element may be
 * missing from the input.
 */
@Serializable(with = CategoryLink.CategoryLinkSerializer::class)
data class CategoryLink (
    val text: String? = null,
    val url: String? = null
) {

    @OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
    object CategoryLinkSerializer : GeneratedSerializer<CategoryLink> {
        /**
         * Formats see the serial name given here as the type name, not the Kotlin class name. Both
         * elements are flagged true, in line with the null constructor defaults.
         */
        override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("totalplatform.agents.productdata.models.response.remote.product.CategoryLink", this, 2).apply {
            addElement("text", true)
            addElement("url", true)
        }


        /**
         * Position i must hold the serializer for descriptor element i. Here both are nullable
         * strings.
         */
        override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
                String.serializer().nullable,
                String.serializer().nullable
        )

        @OptIn(ExperimentalSerializationApi::class)
        override fun deserialize(decoder: Decoder): CategoryLink {
            var text: String? = null
            var url: String? = null

            decoder.beginStructure(descriptor).run {
                loop@ while (true) {
                    // Any index other than 0, 1 and DECODE_DONE throws UnknownFieldException,
                    // including an unknown-name code from the format.
                    when (val i = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> break@loop
                        0 -> {
                            text = decodeNullableSerializableElement(descriptor, i, String.serializer(), text)
                        }
                        1 -> {
                            url = decodeNullableSerializableElement(descriptor, i, String.serializer(), url)
                        }
                        else -> throw UnknownFieldException(i)
                    }
                }
                // endStructure runs only after DECODE_DONE, so the decoder finishes the object
                // before the result is built.
                endStructure(descriptor)
            }

            return CategoryLink(
                text = text ?: null,
                url = url ?: null,
            )
        }

        /**
         * With default settings, CategoryLink(text = "Sale", url = null) writes only text, because
         * url is null and defaults are not requested.
         */
        override fun serialize(encoder: Encoder, value: CategoryLink) {
            encoder.beginStructure(descriptor).run {
                if (shouldEncodeElementDefault(descriptor, 0) || value.text != null) {
                    encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.text)
                }
                if (shouldEncodeElementDefault(descriptor, 1) || value.url != null) {
                    encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.url)
                }
                endStructure(descriptor)
            }
        }
    }

    companion object {

    }
}
