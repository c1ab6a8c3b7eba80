/*
 * Converts a page record holding one string to and from a serialized structure with a single
 * required element under the key "ApiUrl". The companion's serializer() returns the
 * CurrentPageSerializer object. That object builds its descriptor once in init and shares it with
 * deserialize and serialize. Both of those open the structure, handle the element, and close it
 * again.
 */
package app.lanrorio

import app.serialization.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.internal.throwMissingFieldException

@i10.o_2
data class CurrentPage(val apiUrl: String) {
    companion object {
        fun serializer(): kotlinx.serialization.KSerializer<CurrentPage> {
            return CurrentPageSerializer
        }
    }
}

@Deprecated("This synthesized declaration should not be used directly")
object CurrentPageSerializer : GeneratedSerializer<CurrentPage> {

    private val descriptor: kotlinx.serialization.descriptors.SerialDescriptor

    init {
        // The 1 is the element count and must match the single element name added below, which
        // takes index 0.
        val generatedDescriptor = PluginGeneratedSerialDescriptor("totalplatform.features.plp.models.cat.CurrentPage", this, 1)
        generatedDescriptor.k("ApiUrl", false)
        descriptor = generatedDescriptor
    }

    override fun a(): Array<kotlinx.serialization.KSerializer<*>> {
        // One String serializer, placed at index 0 to match the only element.
        val fab = String.serializer()
        return arrayOf(fab)
    }

    override fun deserialize(decoder: l10.c_2): CurrentPage {
        val compositeDecoder = decoder.b(descriptor)
        var readAll = false
        var apiURL: String? = null
        // Bit 0 is set once element 0 has been read, and the mask check after the loop turns an
        // unset bit into a missing-field error.
        var bitField0 = 0
        while (!readAll) {
            when (val index = compositeDecoder.u(descriptor)) {
                -1 -> {
                    readAll = true
                }
                0 -> {
                    apiURL = compositeDecoder.E(descriptor, 0)
                    bitField0 = bitField0 or (1 shl index)
                }
                else -> {
                    throw i10.v_2(index)
                }
            }
        }
        compositeDecoder.e(descriptor)
        // Throws when a required element was not read.
        if (1 != (bitField0 and 1)) {
            throwMissingFieldException(bitField0, 1, descriptor)
        }
        // This line is reached only when bit 0 is set, so apiURL was assigned inside the loop
        // before the unwrap.
        return CurrentPage(apiUrl = apiURL!!)
    }

    override fun getDescriptor(): kotlinx.serialization.descriptors.SerialDescriptor {
        return descriptor
    }

    override fun serialize(encoder: l10.d_2, value: CurrentPage) {
        val compositeEncoder = encoder.b(descriptor)
        compositeEncoder.K(descriptor, 0, value.apiUrl)
        compositeEncoder.e(descriptor)
    }
}
