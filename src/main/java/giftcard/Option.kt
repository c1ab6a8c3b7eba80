/*
 * Converts a purchase option record, one Boolean and three Strings, to and from
 * kotlinx.serialization formats through the nested Serializer object. The descriptor gives the
 * four required keys and their indices. childSerializers lists the Boolean serializer first to
 * match index 0. Decoding reads the Boolean with a primitive call and the rest as strings, tracks
 * arrivals in a bit mask, and rejects input that lacks any key. Encoding writes the four values
 * back in the same index order.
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

@Serializable(with = Option.Serializer::class)
data class Option(
  val isDiscounted: Boolean,
  val name: String,
  val optionNumber: String,
  val price: String,
) {
    @OptIn(InternalSerializationApi::class)
    object Serializer : GeneratedSerializer<Option> {
        override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("totalplatform.features.pdp.models.giftcard.Option", this, 4).apply {
            addElement("IsDiscounted", isOptional = false)
            addElement("Name", isOptional = false)
            addElement("OptionNumber", isOptional = false)
            addElement("Price", isOptional = false)
        }

        override fun childSerializers(): Array<KSerializer<*>> =
            arrayOf(
              Boolean.serializer(), 
              String.serializer(), 
              String.serializer(), 
              String.serializer())

        override fun deserialize(decoder: Decoder): Option =
            decoder.decodeStructure(descriptor) {
                var seen = 0
                // isDiscounted starts as false, not null, because it is a primitive Boolean. The
                // required-bit check means that false is never used unless IsDiscounted actually
                // appeared in the input.
                var isDiscounted: Boolean = false
                var name: String? = null 
                var optionNumber: String? = null
                var price: String? = null    
                loop@ while (true) {
                  val index = decodeElementIndex(descriptor)
                  when {-1==index -> break@loop
                     // Element 0 is the only one read with decodeBooleanElement. Price and
                     // OptionNumber are kept as raw strings and are not parsed here.
                     0==index -> { isDiscounted = decodeBooleanElement(descriptor, 0); seen = seen or 0x1 }
                     1==index -> { name = decodeStringElement(descriptor, 1); seen = seen or 0x2 }
                     2==index -> { optionNumber = decodeStringElement(descriptor, 2); seen = seen or 0x4 }
                     3==index -> { price = decodeStringElement(descriptor, 3); seen = seen or 0x8 }
                     else -> throw UnknownFieldException(index)
                    }
                }
                // every element is required
                if ((seen and 0xf) != 0xf) throwMissingFieldException(seen, 0xf, descriptor)
                // This point is reached only when seen equals 0xf. For example, input missing
                // Price leaves seen at 0x7, and the check above throws first.
                Option(isDiscounted, name!!,
            optionNumber!!, price!!,
            )
            }

        override fun serialize(encoder: Encoder, value: Option) =
            encoder.encodeStructure(descriptor) {
              encodeBooleanElement(descriptor, 0, value.isDiscounted)
              encodeStringElement(descriptor, 1, value.name)
              encodeStringElement(descriptor, 2, value.optionNumber)
              encodeStringElement(descriptor, 3, value.price)
            }
    }

    companion object {
    }
}
