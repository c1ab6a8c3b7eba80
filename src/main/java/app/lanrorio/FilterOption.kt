/*
 * Converts a filter option with four string fields to and from a structure keyed "Count", "Name",
 * "Url" and "Value". Name and Value must be present when decoding. Count and Url fall back to "0"
 * and the empty string, and encoding skips them when they hold those values unless the encoder
 * requests defaults. The descriptor built in init fixes element indexes 0 to 3, which
 * childSerializers, deserialize and serialize all rely on.
 */
package app.lanrorio

import app.serialization.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.internal.throwMissingFieldException

data class FilterOption(
    val count: String = "0",
    val name: String,
    val url: String = "",
    val value: String
) {
    companion object {
        fun serializer(): kotlinx.serialization.KSerializer<FilterOption> {
            return FilterOptionSerializer
        }
    }
}

@OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
object FilterOptionSerializer : GeneratedSerializer<FilterOption> {

    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor

    init {
        // The element count 4 must equal the number of addElement calls below, and their order
        // sets indexes 0 to 3 used by every branch and encode call in this serializer.
        val generatedDescriptor = PluginGeneratedSerialDescriptor("totalplatform.features.plp.models.cat.FilterOption", this, 4)
        generatedDescriptor.addElement("Count", true)
        generatedDescriptor.addElement("Name", false)
        generatedDescriptor.addElement("Url", true)
        generatedDescriptor.addElement("Value", false)
        descriptor = generatedDescriptor
    }

    override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> {
        val fab = String.serializer()
        // The array holds one serializer per element in descriptor order, and since all four
        // fields are strings the same instance fills every slot.
        return arrayOf(fab, fab, fab, fab)
    }

    override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): FilterOption {
        val compositeDecoder = decoder.beginStructure(descriptor)
        var readAll = false
        var name: String? = null
        var value: String? = null
        var count: String? = null
        var url: String? = null
        // Bit n records that element n was read; for example, reading Count and Name gives 1 + 2 =
        // 3.
        var bitField0 = 0
        while (!readAll) {
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                -1 -> {
                    readAll = true
                }
                0 -> {
                    count = compositeDecoder.decodeStringElement(descriptor, 0)
                    bitField0 = bitField0 or (1 shl index)
                }
                1 -> {
                    name = compositeDecoder.decodeStringElement(descriptor, 1)
                    bitField0 = bitField0 or (1 shl index)
                }
                2 -> {
                    url = compositeDecoder.decodeStringElement(descriptor, 2)
                    bitField0 = bitField0 or (1 shl index)
                }
                3 -> {
                    value = compositeDecoder.decodeStringElement(descriptor, 3)
                    bitField0 = bitField0 or (1 shl index)
                }
                else -> {
                    throw app.serialization.UnknownFieldException(index)
                }
            }
        }
        compositeDecoder.endStructure(descriptor)
        // Name and Value are required; throws when either was not read.
        if (10 != (bitField0 and 10)) {
            // Mask 10 covers bits 1 and 3 (2 + 8); if only Name was read, bitField0 is 2 and 2 and
            // 10 is 2, so this call is reached.
            throwMissingFieldException(bitField0, 10, descriptor)
        }
        // Absent optional elements take the same values as the constructor defaults, "0" and "",
        // so decoding input without Count or Url gives the same object as constructing one without
        // them.
        return FilterOption(
            name = name!!,
            value = value!!,
            count = count ?: "0",
            url = url ?: ""
        )
    }

    override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: FilterOption) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        // Default values are only written when the encoder asks for them.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || value.count != "0") {
            compositeEncoder.encodeStringElement(descriptor, 0, value.count)
        }
        // Name and Value have no defaults, so they are written unconditionally.
        compositeEncoder.encodeStringElement(descriptor, 1, value.name)
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || value.url != "") {
            compositeEncoder.encodeStringElement(descriptor, 2, value.url)
        }
        compositeEncoder.encodeStringElement(descriptor, 3, value.value)
        compositeEncoder.endStructure(descriptor)
    }
}
