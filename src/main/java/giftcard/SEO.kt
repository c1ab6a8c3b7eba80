/*
 * Converts a three-string record of description, keywords and title to and from
 * kotlinx.serialization formats through the nested Serializer object that the annotation names.
 * The descriptor fixes three required keys at indices 0 to 2. deserialize fills nullable locals in
 * arrival order, marks each in a bit mask, and builds the data class only when all three bits are
 * set. serialize writes the three strings in index order.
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

@Serializable(with = SEO.Serializer::class)
data class SEO(
  val description: String,
  val keywords: String,
  val title: String,
) {
    @OptIn(InternalSerializationApi::class)
    object  Serializer : GeneratedSerializer< SEO> {
        /**
         * Each addElement position is the index that the decode loop and encodeStringElement use.
         * The capitalized names are the keys read and written.
         */
        override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("totalplatform.features.pdp.models.giftcard.SEO", this, 3).apply {
            addElement("Description", isOptional = false)
            addElement("Keywords", isOptional = false)
            addElement("Title", isOptional= false)
        }
         

        override fun childSerializers(): Array< KSerializer<*>> =
            arrayOf(String.serializer(), String.serializer(), String.serializer())

        override fun deserialize(decoder: Decoder): SEO= 
            decoder.decodeStructure(descriptor) { 
                // With all three keys present, seen becomes 0x1 or 0x2 or 0x4, which is 0x7. Any
                // missing key leaves a lower value, and the check after the loop throws.
                var seen = 0
                var description: String? = null
                var keywords: String? = null
                var title: String? = null
                loop@ while (true) {
                        val index = decodeElementIndex(descriptor)
                        when {-1==index ->break@loop
                            0==index -> { description = decodeStringElement(descriptor, 0); seen = seen or 0x1 }
                            1==index -> { keywords = decodeStringElement(descriptor, 1); seen = seen or 0x2 }
                            2==index -> { title = decodeStringElement(descriptor, 2); seen = seen or 0x4 }
                            else ->throw UnknownFieldException(index) 
                        }
                    }
                // every element is required
                if ((seen and 0x7) != 0x7) throwMissingFieldException(seen, 0x7, descriptor)
                SEO(description!!,
                    keywords!!,
                    title!!,
                    )
            }

        /**
         * All three elements are always written, because none of them is optional.
         */
        override fun serialize(encoder: Encoder, value:  SEO) =
            encoder.encodeStructure(descriptor) {  
                encodeStringElement(descriptor, 0, value.description)
                encodeStringElement(descriptor, 1, value.keywords)
                encodeStringElement(descriptor, 2, value.title)
              
            }
    }
    companion object {
    }
}
