/*
 * Carries one basket item (product id and quantity) and serializes it with kotlinx.serialization
 * through a hand-written GeneratedSerializer. The companion hands out that serializer. deserialize
 * reads elements by index and records each one it sees in a bit mask, then passes the mask to the
 * secondary constructor, which checks that both fields arrived before building the item. serialize
 * always writes both fields in index order, and a no-argument constructor gives a placeholder
 * item.
 */
package app.events3

import app.serialization.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.internal.throwMissingFieldException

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
    @OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
    object BasketItemDataSerializer : GeneratedSerializer<BasketItemData> {
        override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor

        init {
            // Element order fixes the indices: productId is 0 and quantity is 1, and both
            // deserialize and serialize rely on them.
            val generatedDescriptor = PluginGeneratedSerialDescriptor("totalplatform.core.webcommon.bridgeevents.BasketItemData", this, 2)
            generatedDescriptor.addElement("productId", false)
            generatedDescriptor.addElement("quantity", false)
            descriptor = generatedDescriptor
        }

        override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> {
            return arrayOf(String.serializer(), Int.serializer())
        }

        override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): BasketItemData {
            var parsedProductId: String? = null
            // Starts at 0 so that a missing quantity still leaves a value to pass on; the mask
            // check, not this default, rejects it.
            var quantity = 0
            // Bit 1 marks productId and bit 2 marks quantity, so seeing both gives 3.
            var seenFields = 0
            var continueDecoding = 1
            val serialDescriptor = descriptor
            val composite = decoder.beginStructure(serialDescriptor)
            while (continueDecoding != 0) {
                val index = composite.decodeElementIndex(serialDescriptor)
                // -1 is the decoder's signal that no elements remain.
                if (index == -1) {
                    continueDecoding = 0
                } else if (index == 0) {
                    parsedProductId = composite.decodeStringElement(serialDescriptor, 0)
                    seenFields = seenFields or 1
                } else if (index == 1) {
                    quantity = composite.decodeIntElement(serialDescriptor, 1)
                    seenFields = seenFields or 2
                } else {
                    // Any index past 1 is outside the descriptor and aborts the decode.
                    throw app.serialization.UnknownFieldException(index)
                }
            }
            composite.endStructure(serialDescriptor)
            // The mask goes to the validating constructor rather than the primary one.
            return BasketItemData(seenFields, parsedProductId, quantity)
        }

        override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: BasketItemData) {
            val serialDescriptor = descriptor
            val output = encoder.beginStructure(serialDescriptor)
            output.encodeStringElement(serialDescriptor, 0, value.productId)
            output.encodeIntElement(serialDescriptor, 1, value.quantity)
            output.endStructure(serialDescriptor)
        }
    }

    // Used by the deserializer; both fields are required.
    @OptIn(kotlinx.serialization.InternalSerializationApi::class)
    constructor(seenFields: Int, productId: String?, quantity: Int) : this(
        kotlin.run {
            // Example: if only productId was decoded, the mask is 1, and 1 and 3 = 1 ≠ 3, so
            // throwMissingFieldException is called.
            if (3 != (seenFields and 3)) {
                throwMissingFieldException(seenFields, 3, BasketItemDataSerializer.descriptor)
            }
            // Cannot be null here: the check above passes only if bit 1 is set, and that bit is
            // set only after productId has been decoded.
            productId!!
        },
        quantity,
    )

    /**
     * The placeholder item of a basketadded event whose message content isn't the item's JSON.
     */
    constructor() : this("parsedProductId", 1)
}
