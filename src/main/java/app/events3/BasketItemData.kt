package app.events3

import i10.o_2
import i10.v_2
import l10.c_2
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.internal.throwMissingFieldException

@o_2
data class BasketItemData(
    val productId: String,
    val quantity: Int
) {
    companion object {
        fun serializer(): kotlinx.serialization.KSerializer<BasketItemData> {
            return BasketItemDataSerializer
        }
    }

    @Deprecated("This synthesized declaration should not be used directly")
    object BasketItemDataSerializer : GeneratedSerializer<BasketItemData> {
        private val descriptor: kotlinx.serialization.descriptors.SerialDescriptor

        init {
            val a2 = PluginGeneratedSerialDescriptor("totalplatform.core.webcommon.bridgeevents.BasketItemData", this, 2)
            a2.k("productId", false)
            a2.k("quantity", false)
            descriptor = a2
        }

        override fun getDescriptor(): kotlinx.serialization.descriptors.SerialDescriptor {
            return descriptor
        }

        override fun a(): Array<kotlinx.serialization.KSerializer<*>> {
            // Order must match element indices 0 and 1 as declared in the descriptor.
            return arrayOf(String.serializer(), Int.serializer())
        }

        override fun deserialize(decoder: c_2): BasketItemData {
            var parsedProductId: String? = null
            var quantity = 0
            // Bit 1 marks productId and bit 2 marks quantity, so both present gives 3.
            var seenFields = 0
            var continueDecoding = 1
            val serialDescriptor = descriptor
            val composite = decoder.b(serialDescriptor)
            while (continueDecoding != 0) {
                val index = composite.u(serialDescriptor)
                // Index -1 ends the loop. Indices 0 and 1 follow the order the fields were added
                // to the descriptor.
                if (index == -1) {
                    continueDecoding = 0
                } else if (index == 0) {
                    parsedProductId = composite.E(serialDescriptor, 0)
                    seenFields = seenFields or 1
                } else if (index == 1) {
                    quantity = composite.q(serialDescriptor, 1)
                    seenFields = seenFields or 2
                } else {
                    throw v_2(index)
                }
            }
            composite.e(serialDescriptor)
            return BasketItemData(seenFields, parsedProductId, quantity)
        }

        override fun serialize(encoder: l10.d_2, value: BasketItemData) {
            val serialDescriptor = descriptor
            val output = encoder.b(serialDescriptor)
            output.K(serialDescriptor, 0, value.productId)
            output.t(1, value.quantity, serialDescriptor)
            output.e(serialDescriptor)
        }
    }

    // Used by the deserializer; both fields are required.
    constructor(seenFields: Int, productId: String?, quantity: Int) : this(
        run {
            // Example: if only productId was decoded, the mask is 1, and 1 and 3 = 1 ≠ 3, so
            // throwMissingFieldException is called.
            if (3 != (seenFields and 3)) {
                throwMissingFieldException(seenFields, 3, BasketItemDataSerializer.getDescriptor())
            }
            // Non-null here once bit 1 is set, since only index 0 assigns it.
            productId!!
        },
        quantity,
    )

    /**
     * Default item sent for basketadded events; the message content is not parsed into it.
     */
    constructor() : this("parsedProductId", 1)
}
