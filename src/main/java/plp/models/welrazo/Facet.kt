/*
 * Converts a facet (title, code, two FacetItem lists and two flags) to and from any
 * kotlinx.serialization format, using a hand-written GeneratedSerializer. The descriptor,
 * childSerializers, deserialize and serialize all refer to the six properties by the same indexes,
 * 0 to 5. Adding or reordering a property therefore means changing all four together. Decoding
 * starts each field at its constructor default and overwrites it for every element the decoder
 * reports. Encoding writes a field only when it differs from its default or when the format asks
 * for defaults.
 */
package plp.models.welrazo

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import app.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import app.serialization.PluginGeneratedSerialDescriptor

@Serializable(with = Facet.FacetSerializer::class)
data class Facet(
    val title: String = "",
    val code: String = "",
    val facetItems: List<FacetItem> = emptyList(),
    val expanded: Boolean = false,
    val hasSelection: Boolean = true,
    val selectedFacetItems: List<FacetItem> = emptyList()
) {
    @OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
    object FacetSerializer : GeneratedSerializer<Facet> {
        /**
         * Declares the six elements in index order, each marked optional, which matches the
         * default values that deserialize starts from.
         */
        override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor("totalplatform.features.plp.models.welrazo.Facet", FacetSerializer, 6).apply {
                addElement("title", isOptional = true)
                addElement("code", isOptional = true)
                addElement("facetItems", isOptional = true)
                addElement("expanded", isOptional = true)
                addElement("hasSelection", isOptional = true)
                addElement("selectedFacetItems", isOptional = true)

            }

        /**
         * Serializers in descriptor order: slots 2 and 5 are the lazy list serializers, the same
         * instances that deserialize and serialize use.
         */
        override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
            String.serializer(),
            String.serializer(),
            FacetItems,
            Boolean.serializer(),
            Boolean.serializer(),
            SelectedFacetItems
        )

        /**
         * Fields the input never names keep the start values set here, which mirror the
         * constructor defaults, so an empty object decodes to Facet() with hasSelection true.
         */
        override fun deserialize(decoder: Decoder): Facet {
            val input = decoder.beginStructure(descriptor)
            var title = ""
            var code = ""
            var facetItems = emptyList<FacetItem>()
            var expanded = false
            var hasSelection = true
            var selectedFacetItems = emptyList<FacetItem>()
            // Reads element indexes until DECODE_DONE; if an index repeats, the later value
            // replaces the earlier one.
            loop@ while (true) {
                when (val index =
                    input.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> title =
                        input.decodeStringElement(descriptor, 0)
                    1 -> code =
                        input.decodeStringElement(descriptor, 1)
                    // The current list is passed as the previous value, which is empty unless
                    // index 2 has already appeared in this input.
                    2 -> facetItems =
                        input.decodeSerializableElement(
                            descriptor,
                            2,
                            FacetItems,
                            facetItems
                        )
                    3 -> expanded =
                        input.decodeBooleanElement(descriptor, 3)
                    4 -> hasSelection =
                        input.decodeBooleanElement(descriptor, 4)
                    5 -> selectedFacetItems =
                        input.decodeSerializableElement(descriptor, 5, SelectedFacetItems, selectedFacetItems)
                    else -> throw UnknownFieldException(index)
                }
            }
            input.endStructure(descriptor)
            return Facet(title, code, facetItems, expanded , hasSelection, selectedFacetItems)
        }

        override fun serialize(encoder: Encoder, value: Facet) {
            val output = encoder.beginStructure(descriptor)
            // With defaults off, Facet(title = "Shoes") writes only title, because every other
            // field still equals its default.
            if (output.shouldEncodeElementDefault(descriptor, 0) || value.title != "") output.encodeStringElement(descriptor, 0, value.title)
            if (output.shouldEncodeElementDefault(descriptor, 1) || value.code != "") output.encodeStringElement(descriptor, 1, value.code)
            if (output.shouldEncodeElementDefault(descriptor, 2) || value.facetItems != emptyList<FacetItem>()) output.encodeSerializableElement(descriptor, 2, FacetItems, value.facetItems)
            if (output.shouldEncodeElementDefault(descriptor, 3) || value.expanded) output.encodeBooleanElement(descriptor, 3, value.expanded)
            // hasSelection defaults to true, so the test is inverted: it is written when false, or
            // when the format asks for defaults.
            if (output.shouldEncodeElementDefault(descriptor, 4) || !value.hasSelection) output.encodeBooleanElement(descriptor, 4, value.hasSelection)
            if (output.shouldEncodeElementDefault(descriptor, 5) || value.selectedFacetItems != emptyList<FacetItem>()) output.encodeSerializableElement(descriptor, 5, SelectedFacetItems, value.selectedFacetItems)

            output.endStructure(descriptor)
        }


        /**
         * Built on first use; PUBLICATION mode lets concurrent callers race to build it, but only
         * one stored instance is returned afterwards.
         */
        private val FacetItems by lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(FacetItem.serializer()) }
        private val SelectedFacetItems by lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(FacetItem.serializer()) }

    }
    companion object {
    }
}
