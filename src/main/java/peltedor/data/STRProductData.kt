/*
 * Encodes STRProductData by passing only its placement keys, as a list, to encoder.J. Decoding
 * casts the result back to a list of placements and maps each one to an empty product list. A
 * round trip therefore keeps the placements and their order but drops every product.
 */
package peltedor.data

import m10.f2_2

@i10.o_2(with = STRProductData.ProductDataSerializer::class)
internal data class STRProductData(val products: LinkedHashMap<MessageLabelPlacement, List<STRProduct>>) {
    class ProductDataSerializer : kotlinx.serialization.KSerializer<STRProductData> {
        override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor
            get() = STRProductData.descriptor

        override fun deserialize(decoder: l10.c_2): STRProductData {
            val messageLabels = decoder.G(
                j10.a_2.a(
                    MessageLabelPlacement.serializer()
                )
            ) as List<MessageLabelPlacement>
            // associateWith and toMutableMap both produce a LinkedHashMap, which the cast relies
            // on. Decoded order is kept, and a repeated placement collapses to one key, so [A, B,
            // A] gives {A=[], B=[]}.
            val dict: LinkedHashMap<MessageLabelPlacement, List<STRProduct>> =
                messageLabels.associateWith { emptyList<STRProduct>() }.toMutableMap() as LinkedHashMap<MessageLabelPlacement, List<STRProduct>>

            return STRProductData(products = dict)
        }

        override fun serialize(encoder: l10.d_2, value: STRProductData) {
            encoder.J(
                j10.a_2.a(
                    MessageLabelPlacement.serializer()
                ),
                value.products.keys?.toList() ?: emptyList()
            )
        }
    }

    companion object {
        /**
         * The serializer's descriptor property returns this companion value.
         */
        val descriptor: f2_2 =
            k10.l_2.a(
                "STRProductData",
                k10.d_2.i_2.a
            )
    }
}
