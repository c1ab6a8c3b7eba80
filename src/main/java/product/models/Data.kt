/*
 * Wraps a single required Style value and converts it to and from a one-element serialized
 * structure. Serializer hands that element to Style.StyleSerializer in both directions, so the
 * shape of the nested value is decided there. This class adds only the enclosing structure, the
 * check that style is present and equality by style.
 */
package product.models

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import app.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import app.serialization.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = Data.Serializer::class)
class Data(
    val style: Style,
) {
    companion object {
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Data) return false

        if (style != other.style) return false

        return true
    }

    override fun hashCode(): Int {
        return style.hashCode()
    }

    override fun toString(): String {
        return "Data(style=$style)"
    }

    @OptIn(InternalSerializationApi::class)
    object Serializer : GeneratedSerializer<Data> {
        /**
         * One element named style, marked not optional, so its index is 0 in every encode and
         * decode call below.
         */
        override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
            "totalplatform.agents.productdata.models.response.remote.product.Data",
            Serializer,
            1,
        ).apply {
            addElement("style", false)
        }

        /**
         * Must list serializers in descriptor index order, so index 0 maps to
         * Style.StyleSerializer.
         */
        override fun childSerializers(): Array<KSerializer<*>> {
            return arrayOf(
                Style.StyleSerializer,
            )
        }

        override fun serialize(encoder: Encoder, value: Data) {
            val serialDesc = descriptor
            val compositeOutput = encoder.beginStructure(serialDesc)
            compositeOutput.encodeSerializableElement(serialDesc, 0, Style.StyleSerializer, value.style)
            compositeOutput.endStructure(serialDesc)
        }

        override fun deserialize(decoder: Decoder): Data {
            val serialDesc = descriptor
            val compositeInput = decoder.beginStructure(serialDesc)
            var local0: Style? = null
            var bitMask0 = 0
            var endOfInput: Boolean = false
            var index: Int
            while (!endOfInput) {
                index = compositeInput.decodeElementIndex(serialDesc)
                when (index) {
                    -1 -> {
                        endOfInput = true
                    }

                    0 -> {
                        // Passes the value from an earlier occurrence of the key, or null on the
                        // first, as the previous value to the decoder.
                        local0 = compositeInput.decodeSerializableElement(
                            serialDesc,
                            0,
                            Style.StyleSerializer,
                            local0,
                        )
                        bitMask0 = bitMask0 or 0x1
                        continue
                    }

                    else -> {
                        // Any index other than 0 and -1 stops decoding with UnknownFieldException
                        // before endStructure is reached.
                        throw UnknownFieldException(index)
                    }
                }
            }
            compositeInput.endStructure(serialDesc)
            // Fails when style never appeared: the mask stays 0, and 0x1 and 0 is 0, not 1, so
            // throwMissingFieldException names style as missing.
            if (1 != (0x1 and bitMask0))
                throwMissingFieldException(bitMask0, 1, serialDesc)
            // local0 is non-null here because bit 0x1 is set only right after a style was decoded.
            return Data(
                local0!!,
            )
        }
    }
}
