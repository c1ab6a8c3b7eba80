package app.lanrorio

import app.serialization.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.builtins.serializer
import m10.x1_2

@i10.o_2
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

@ex.d_2
object FilterOptionSerializer : GeneratedSerializer<FilterOption> {

    private val descriptor: kotlinx.serialization.descriptors.SerialDescriptor

    init {
        // Four elements, indexed 0 to 3 in declaration order. The child serializer array, the
        // decode branches and the encode calls all depend on these indexes.
        val generatedDescriptor = PluginGeneratedSerialDescriptor("totalplatform.features.plp.models.cat.FilterOption", this, 4)
        // True marks elements that may be absent. Count and Url are the two properties with
        // defaults.
        generatedDescriptor.k("Count", true)
        generatedDescriptor.k("Name", false)
        generatedDescriptor.k("Url", true)
        generatedDescriptor.k("Value", false)
        descriptor = generatedDescriptor
    }

    override fun a(): Array<kotlinx.serialization.KSerializer<*>> {
        val fab = String.serializer()
        return arrayOf(fab, fab, fab, fab)
    }

    override fun deserialize(decoder: l10.c_2): FilterOption {
        val compositeDecoder = decoder.b(descriptor)
        var readAll = false
        var name: String? = null
        var value: String? = null
        var count: String? = null
        var url: String? = null
        var bitField0 = 0
        while (!readAll) {
            when (val index = compositeDecoder.u(descriptor)) {
                -1 -> {
                    readAll = true
                }
                0 -> {
                    count = compositeDecoder.E(descriptor, 0)
                    bitField0 = bitField0 or (1 shl index)
                }
                1 -> {
                    name = compositeDecoder.E(descriptor, 1)
                    bitField0 = bitField0 or (1 shl index)
                }
                2 -> {
                    url = compositeDecoder.E(descriptor, 2)
                    bitField0 = bitField0 or (1 shl index)
                }
                3 -> {
                    value = compositeDecoder.E(descriptor, 3)
                    bitField0 = bitField0 or (1 shl index)
                }
                else -> {
                    throw i10.v_2(index)
                }
            }
        }
        compositeDecoder.e(descriptor)
        // Name and Value are required; throws when either was not read.
        if (10 != (bitField0 and 10)) {
            // 10 is 0b1010, so bit 1 is Name and bit 3 is Value. Count (bit 0) and Url (bit 2) are
            // left out of the mask.
            x1_2.b(bitField0, 10, descriptor)
        }
        // The fallbacks "0" and "" must match the property defaults, or a decoded object would
        // differ from one built without those fields.
        return FilterOption(
            name = name!!,
            value = value!!,
            count = count ?: "0",
            url = url ?: ""
        )
    }

    override fun getDescriptor(): kotlinx.serialization.descriptors.SerialDescriptor {
        return descriptor
    }

    override fun serialize(encoder: l10.d_2, value: FilterOption) {
        val compositeEncoder = encoder.b(descriptor)
        // Default values are only written when the encoder asks for them.
        if (compositeEncoder.o(descriptor) || value.count != "0") {
            compositeEncoder.K(descriptor, 0, value.count)
        }
        compositeEncoder.K(descriptor, 1, value.name)
        // The same rule applies to Url, whose default is the empty string.
        if (compositeEncoder.o(descriptor) || value.url != "") {
            compositeEncoder.K(descriptor, 2, value.url)
        }
        compositeEncoder.K(descriptor, 3, value.value)
        compositeEncoder.e(descriptor)
    }
}
