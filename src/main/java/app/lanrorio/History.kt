package app.lanrorio

import m10.a2_2
import m10.l0_2
import m10.x1_2

@i10.o_2
data class History(val priceHistory: List<PriceHistory>) {
    companion object {
        fun serializer(): i10.e_2<History> {
            return HistorySerializer
        }

        /**
         * Index 0 holds the serializer for the PriceHistory list and is built on first use. With
         * PUBLICATION, racing threads may each build one, but only the first stored value is kept.
         */
        @JvmField
        val lazySerializers = arrayOf<Lazy<i10.e_2<Any>>>(lazy(LazyThreadSafetyMode.PUBLICATION, NavigationRepository(0)))
    }
}

@ex.d_2
object HistorySerializer : l0_2<History> {

    private val descriptor: k10.e_2

    init {
        val generatedDescriptor = a2_2("totalplatform.features.plp.models.cat.History", this, 1)
        generatedDescriptor.k("PriceHistory", false)
        descriptor = generatedDescriptor
    }

    override fun a(): Array<i10.e_2<*>> {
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
                    // The list read so far is passed back in, so a repeated PriceHistory key is
                    // handed what was decoded before. The cast is unchecked and relies on slot 0
                    // producing a List<PriceHistory>.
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
            x1_2.b(bitField0, 1, descriptor)
        }
        return History(priceHistory = priceHistory!!)
    }

    override fun getDescriptor(): k10.e_2 {
        return descriptor
    }

    override fun serialize(encoder: l10.d_2, value: History) {
        val compositeEncoder = encoder.b(descriptor)
        val lazySerializers = History.lazySerializers
        compositeEncoder.j(descriptor, 0, lazySerializers[0].value, value.priceHistory)
        compositeEncoder.e(descriptor)
    }
}
