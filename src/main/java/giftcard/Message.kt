/*
 * Converts a four-string message record to and from kotlinx.serialization formats through the
 * nested Serializer object that the annotation names. The descriptor lists four required keys, and
 * their positions are the indices that the decode loop and the encoder share. Decoding collects
 * each value into a nullable local, sets a mask bit for it, and builds the data class only once
 * all four bits are present. Encoding writes the four strings in index order. Shot also reaches
 * this serializer, through a list serializer built on Message.Serializer.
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

@Serializable(with = Message.Serializer::class)
data class Message(
  val predefinedMessageDescription: String,
  val predefinedMessageShortDescription: String,
  val tabId: String,
  val tabDescription: String,
) {
    @OptIn(InternalSerializationApi::class)
    object Serializer : GeneratedSerializer<Message> {
        /**
         * The count 4 passed to the descriptor must equal the number of addElement calls below.
         * Each call's position becomes the element index used in deserialize and serialize.
         */
        override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("totalplatform.features.pdp.models.giftcard.Message", this, 4).apply { 
            addElement("PredefinedMessageDescription", isOptional = false)
            addElement("PredefinedMessageShortDescription", isOptional = false)
            addElement("TabId", isOptional = false)
            addElement("TabDescription", isOptional = false)
        }

        override fun childSerializers(): Array<KSerializer<*>> = 
            arrayOf(String.serializer(), String.serializer(), String.serializer(), String.serializer(),)

        override fun deserialize(decoder: Decoder): Message = 
            decoder.decodeStructure(descriptor) { 
                // Bits 0x1, 0x2, 0x4 and 0x8 stand for elements 0 to 3. Input carrying only TabId
                // and TabDescription ends with seen at 0xc, and 0xc and 0xf is 0xc, so the check
                // after the loop throws.
                var seen = 0
                var predefinedMessageDescription: String? = null
                var predefinedMessageShortDescription: String? = null
                var tabId: String? = null
                var tabDescription: String? = null
                loop@ while(true) {
                    val index = decodeElementIndex(descriptor) 
                    // decodeElementIndex returns -1 once the structure is finished. Any index
                    // above 3 is rejected, and a key seen twice keeps its last value.
                    when { -1 == index -> break@loop
                      0 == index -> { predefinedMessageDescription = decodeStringElement(descriptor, 0); seen = seen or 0x1 }
                      1 == index -> { predefinedMessageShortDescription = decodeStringElement(descriptor, 1); seen = seen or 0x2 }
                      2 == index -> { tabId = decodeStringElement(descriptor, 2); seen = seen or 0x4 }
                      3 == index -> { tabDescription = decodeStringElement(descriptor, 3); seen = seen or 0x8 }
                      else -> throw UnknownFieldException(index)
                    }
                }
                // every element is required
                if ((seen and 0xf) != 0xf) throwMissingFieldException(seen, 0xf, descriptor)
                // The mask check has already passed, and each bit is set only together with a
                // non-null String assignment, so none of these !! casts can fail.
                Message(predefinedMessageDescription!!, 
                    predefinedMessageShortDescription!!, 
                    tabId!!, tabDescription!!,
                )
            }
        

        override fun serialize(encoder: Encoder, value: Message): Unit = 
            encoder.encodeStructure(descriptor){ 
                encodeStringElement(descriptor, 0, value.predefinedMessageDescription)
                encodeStringElement(descriptor, 1, value.predefinedMessageShortDescription) 
                encodeStringElement(descriptor, 2, value.tabId) 
                encodeStringElement(descriptor, 3, value.tabDescription)
            }
    }
        
    companion object {
    }
}
