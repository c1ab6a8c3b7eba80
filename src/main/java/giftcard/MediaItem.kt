/*
 * Converts a three-string record to and from any kotlinx.serialization format through the nested
 * Serializer object, which the @Serializable annotation names in place of a derived one. The
 * descriptor fixes the wire keys and their indices. deserialize takes elements in whatever order
 * the decoder reports them and records each one in a bit mask. serialize writes them back in index
 * order. All three keys are required, so input that lacks any one of them fails to decode.
 */
package giftcard

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import app.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import app.serialization.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = MediaItem.Serializer::class)
data class MediaItem(
  val fileName: String,
  val name: String,
  val type: String,
) {
    @OptIn(InternalSerializationApi::class)
    object Serializer : GeneratedSerializer<MediaItem> {
        /**
         * The order of addElement calls sets the indices 0, 1 and 2 that childSerializers,
         * deserialize and serialize all depend on. The keys on the wire are these capitalized
         * names, not the property names.
         */
        override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("totalplatform.features.pdp.models.giftcard.MediaItem", this, 3).apply {
            addElement("FileName", isOptional = false)
            addElement("Name", isOptional = false)
            addElement("Type", isOptional = false)
        }

        override fun childSerializers(): Array<KSerializer<*>> =
            arrayOf(String.serializer(), String.serializer(), String.serializer())

        override fun deserialize(decoder: Decoder): MediaItem =
            decoder.decodeStructure(descriptor) {
                // Bit n of seen is set when element n is read. For example, input with only
                // FileName and Type leaves seen at 0x5, and 0x5 and 0x7 gives 0x5, not 0x7, so the
                // check after the loop throws.
                var seen = 0
                var fileName: String? = null
                var name: String? = null
                var type: String? = null
                loop@ while (true) {
                    val index = decodeElementIndex(descriptor)
                    when { -1==index -> break@loop
                      // If a key repeats, the later value overwrites the earlier one, and the bit
                      // stays set.
                      0==index -> { fileName = decodeStringElement(descriptor, 0); seen = seen or 0x1 }
                      1==index -> { name = decodeStringElement(descriptor, 1); seen = seen or 0x2 }
                      2==index -> { type = decodeStringElement(descriptor, 2); seen = seen or 0x4 }
                      else -> throw UnknownFieldException(index)
                     }
                }
                // every element is required
                if ((seen and 0x7) != 0x7) throwMissingFieldException(seen, 0x7, descriptor)
                MediaItem(fileName!!, name!!, type!!)
            }

        override fun serialize(encoder: Encoder, value: MediaItem) =
            encoder.encodeStructure(descriptor) {
                encodeStringElement(descriptor, 0, value.fileName)
                encodeStringElement(descriptor, 1, value.name)
                encodeStringElement(descriptor, 2, value.type)
            }
    }

    companion object {
    }
}
