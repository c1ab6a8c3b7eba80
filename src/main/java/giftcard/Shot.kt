/*
 * Converts a record holding two flags, a nested media value, a list of styles, two strings and an
 * optional list of messages, through the nested Serializer object. The two list serializers live
 * in the companion's lazySerializers array at the same indices as their elements.
 * childSerializers, deserialize and serialize all read that array. Decoding tracks seven mask bits
 * but requires only the low six, so Messages may be absent. Encoding skips a null Messages unless
 * the format asks for defaults to be written.
 */
package giftcard

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import app.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import app.serialization.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = Shot.Serializer::class)
data class Shot(
  val isComingSoonEnabled: Boolean,
  val isExternalLink: Boolean,
  val media: Media,
  val styles: List<Style>,
  val title: String,
  val type: String,
  val messages: List<Message>? = null,
) {
    @OptIn(InternalSerializationApi::class)
    object Serializer : GeneratedSerializer<Shot> {
        /**
         * Only Messages is marked optional, which matches the null default of the messages
         * property.
         */
        override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("totalplatform.features.pdp.models.giftcard.Shot", this, 7).apply {
            addElement("IsComingSoonEnabled", isOptional = false)
            addElement("IsExternalLink",  isOptional = false)
            addElement("Media", isOptional = false)
            addElement("Styles", isOptional = false)
            addElement("Title",  isOptional = false)
            addElement("Type",  isOptional = false)
            addElement("Messages",  isOptional = true)
        }

        /**
         * Index 3 and index 6 come from the shared lazy array. Index 6 is wrapped with nullable,
         * so an explicit null value for Messages is accepted.
         */
        override fun childSerializers(): Array<KSerializer<*>> =
            arrayOf(
                Boolean.serializer(), 
                Boolean.serializer(), 
                Media.serializer(), 
                lazySerializers[3]!!.value, 
                String.serializer(), 
                String.serializer(), 
                (lazySerializers[6]!!.value as KSerializer<Any>).nullable,
            )

        @Suppress("UNCHECKED_CAST")
        override fun deserialize(decoder: Decoder): Shot =  
            decoder.decodeStructure(descriptor) { 
                // Bits run from 0x1 for element 0 up to 0x40 for Messages. For example, input
                // missing Title gives seen 0x6f, and 0x6f and 0x3f is 0x2f, not 0x3f, so decoding
                // throws. Input missing only Messages gives 0x3f and passes.
                var seen = 0
                var isComingSoonEnabled: Boolean = false
                var isExternalLink: Boolean = false 
                var media: Media? = null 
                var styles: List<Style>? = null 
                var title: String? = null  
                var type: String? = null  
                var messages:List<Message>? = null    
                loop@ while(true) { 
                    val index = decodeElementIndex(descriptor) 
                    when { -1 == index -> break@loop
                       0 == index -> { isComingSoonEnabled = decodeBooleanElement(descriptor, 0); seen = seen or 0x1 }
                       1 == index -> { isExternalLink = decodeBooleanElement(descriptor, 1); seen = seen or 0x2 }
                       // The media value read earlier, if any, is passed to the decoder as the
                       // previous value for this element.
                       2 == index -> { media = decodeSerializableElement(descriptor, 2,
                            Media.serializer(), media); seen = seen or 0x4 }
                       3 == index -> { styles = decodeSerializableElement(descriptor, 3, 
                            lazySerializers[3]!!.value, styles) as List<Style>; seen = seen or 0x8 }
                       4 == index -> { title = decodeStringElement(descriptor, 4); seen = seen or 0x10 }
                       5 == index -> { type = decodeStringElement(descriptor, 5); seen = seen or 0x20 }
                       // An explicit null still sets bit 0x40 and leaves messages null. An absent
                       // key never sets the bit, and messages keeps its null start value.
                       6 == index -> { messages = decodeNullableSerializableElement(descriptor, 6,
                            lazySerializers[6]!!.value, messages) as List<Message>?; seen = seen or 0x40 }
                      else -> throw UnknownFieldException(index)
                    }
                }
                // all elements except "Messages" are required
                if ((seen and 0x3f) != 0x3f) throwMissingFieldException(seen, 0x3f, descriptor)
                Shot(isComingSoonEnabled, isExternalLink, 
                    media!!,
                    styles!!,
                    title!!,
                    type!!,
                    messages
                )
            }

        override fun serialize(encoder: Encoder, value:  Shot) =
            encoder.encodeStructure(descriptor) {     
                val messages: List<Message>? = value.messages
                  encodeBooleanElement(descriptor, 0, value.isComingSoonEnabled)
                  encodeBooleanElement(descriptor, 1, value.isExternalLink)
                  encodeSerializableElement(descriptor, 2, Media.serializer(), value.media)
                  encodeSerializableElement(descriptor, 3, lazySerializers[3]!!.value, value.styles)
                  encodeStringElement(descriptor, 4, value.title)
                  encodeStringElement(descriptor, 5, value.type)
                  // When messages is null and the format does not encode defaults, the key is left
                  // out. Decoding that output sets messages to null again through the optional
                  // path.
                  if (shouldEncodeElementDefault(descriptor, 6) ||
                    messages != null) encodeNullableSerializableElement(descriptor, 0x6, lazySerializers[6]!!.value, messages)
            }
    }   
    /**
     * The array is indexed by element index. Only positions 3 and 6 hold values, and the !! uses
     * elsewhere in this class touch only those two. PUBLICATION mode lets concurrent first calls
     * each run the builder, but only one result is kept.
     */
    companion object {
        // list serializers of the "Styles" and "Messages" elements, built on first use
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val lazySerializers = arrayOf<Lazy<KSerializer<Any?>>?>(
          null,
          null,
          null,
           lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(Style.serializer()) as KSerializer<Any?> },
          null,
          null,
           lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(Message.Serializer) as KSerializer<Any?> },
        )
    }
}
