/*
 * Converts a wrapper holding one required list to and from a structure keyed "PriceHistory". The
 * list's serializer is not built directly. It comes from the companion's lazySerializers array, so
 * the first use from the serializer array, deserialize or serialize creates it and later calls
 * reuse the same instance.
 */
package app.lanrorio

import app.serialization.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@i10.o_2
data class History(val priceHistory: List<PriceHistory>) {
    companion object {
        fun serializer(): kotlinx.serialization.KSerializer<History> {
            return HistorySerializer
        }

        /**
         * PUBLICATION mode lets concurrent first reads each run the initializer, but only one
         * result is stored and returned to all callers; index 0 lines up with the PriceHistory
         * element.
         */
        @JvmField
        val lazySerializers = arrayOf<Lazy<kotlinx.serialization.KSerializer<Any>>>(lazy(LazyThreadSafetyMode.PUBLICATION, NavigationRepository(0)))
    }
}

@Deprecated("This synthesized declaration should not be used directly")
object HistorySerializer : GeneratedSerializer<History> {

    private val descriptor: kotlinx.serialization.descriptors.SerialDescriptor

    init {
        val generatedDescriptor = PluginGeneratedSerialDescriptor("totalplatform.features.plp.models.cat.History", this, 1)
        generatedDescriptor.k("PriceHistory", false)
        descriptor = generatedDescriptor
    }

    override fun a(): Array<kotlinx.serialization.KSerializer<*>> {
        val fab = History.lazySerializers
        return arrayOf(fab[0].value)
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: l10.c_2): History {
        val compositeDecoder = decoder.b(descriptor)
        val lazySerializers = History.lazySerializers
        var readAll = false
        var priceHistory: List<PriceHistory>? = null
        var bitField0 = 0
        while (!readAll) {
            when (val index = compositeDecoder.u(descriptor)) {
                -1 -> {
                    readAll = true
                }
                0 -> {
                    // The serializer at index 0 must stay in step with the element's index, and
                    // the current priceHistory is passed along with it.
                    priceHistory = compositeDecoder.y(descriptor, index, lazySerializers[0].value, priceHistory) as List<PriceHistory>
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
        return History(priceHistory = priceHistory!!)
    }

    override fun getDescriptor(): kotlinx.serialization.descriptors.SerialDescriptor {
        return descriptor
    }

    override fun serialize(encoder: l10.d_2, value: History) {
        val compositeEncoder = encoder.b(descriptor)
        val lazySerializers = History.lazySerializers
        compositeEncoder.j(descriptor, 0, lazySerializers[0].value, value.priceHistory)
        compositeEncoder.e(descriptor)
    }
}
