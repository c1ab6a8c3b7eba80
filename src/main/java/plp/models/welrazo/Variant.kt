/*
 * Converts a product variant of twenty properties to and from kotlinx.serialization formats, using
 * a hand-written GeneratedSerializer. The properties are lists of options, media and attribute
 * strings, text fields, Double prices, Int counts and Boolean flags. Index n means the same
 * property in five places: the descriptor, childSerializers, the deserialize when, the positional
 * Variant constructor call and the serialize chain. These five must stay in step. Decoding starts
 * from the constructor defaults and overwrites only the elements present; encoding drops any value
 * equal to its default unless the encoder asks for defaults. The three list serializers are built
 * lazily and shared by every method.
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

/**
 * Every property has a default, so Variant() is what an empty input decodes to; deserialize
 * repeats these defaults by hand and must be changed along with them.
 */
@Serializable(with = Variant.VariantSerializer::class)
data class Variant(
    val options: List<Option> = emptyList(),
    val medias: List<String> = emptyList(),
    val attributes: List<String> = emptyList(),
    val productNo: String = "",
    val title: String = "",
    val status: Int = 0,
    val colour: String = "",
    val isLive: Boolean = false,
    val styleCode: String = "",
    val price: Double = 0.0,
    val discount: String = "",
    val specialOffer: Boolean = false,
    val minSellingPrice: Double = 0.0,
    val maxSalePrice: Double = 0.0,
    val maxOriginalPrice: Double = 0.0,
    val minOriginalPrice: Double = 0.0,
    val optionsHaveDifferentOriginalPrices: Boolean = false,
    val optionsHaveDifferentSellingPrices: Boolean = false,
    val optionCount: Int = 0,
    val stockBalance: Int = 0,
) {
    @OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
    object VariantSerializer : GeneratedSerializer<Variant> {
        /**
         * Twenty optional elements named after the properties; the count 20 must equal the number
         * of addElement calls, and the names are the keys a format such as JSON reads and writes.
         */
        override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor("totalplatform.features.plp.models.welrazo.Variant", this, 20).apply {
                addElement("options", isOptional = true)
                addElement("medias", isOptional = true)
                addElement("attributes", isOptional = true)
                addElement("productNo", isOptional = true)
                addElement("title", isOptional = true)
                addElement("status", isOptional = true)
                addElement("colour", isOptional = true)
                addElement("isLive", isOptional = true)
                addElement("styleCode", isOptional = true)
                addElement("price", isOptional = true)
                addElement("discount", isOptional = true)
                addElement("specialOffer", isOptional = true)
                addElement("minSellingPrice", isOptional = true)
                addElement("maxSalePrice", isOptional = true)
                addElement("maxOriginalPrice", isOptional = true)
                addElement("minOriginalPrice", isOptional = true)
                addElement("optionsHaveDifferentOriginalPrices", isOptional = true)
                addElement("optionsHaveDifferentSellingPrices", isOptional = true)
                addElement("optionCount", isOptional = true)
                addElement("stockBalance", isOptional = true)
            }

        /**
         * Order follows the descriptor: three list serializers, then one primitive serializer per
         * scalar property by its Kotlin type, e.g. slot 9 is Double for price and slot 18 is Int
         * for optionCount.
         */
        override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
            optionsSerializer,
            mediasSerializer,
            attributesSerializer,
            String.serializer(),
            String.serializer(),
            Int.serializer(),
            String.serializer(),
            Boolean.serializer(),
            String.serializer(),
            Double.serializer(),
            String.serializer(),
            Boolean.serializer(),
            Double.serializer(),
            Double.serializer(),
            Double.serializer(),
            Double.serializer(),
            Boolean.serializer(),
            Boolean.serializer(),
            Int.serializer(),
            Int.serializer(),
        )

        /**
         * Collects each element into a local and builds the Variant once, after endStructure,
         * because the class is immutable and its properties cannot be set one by one.
         */
        override fun deserialize(decoder: Decoder): Variant {
            val input = decoder.beginStructure(descriptor)
            // Start values equal the constructor defaults, so a field missing from the input keeps
            // them; input holding only price 19.99 gives a Variant whose other nineteen fields are
            // empty, zero or false.
            var options = emptyList<Option>()
            var medias = emptyList<String>()
            var attributes = emptyList<String>()
            var productNo = ""
            var title = ""
            var status = 0
            var colour = ""
            var isLive = false
            var styleCode = ""
            var price = 0.0
            var discount = ""
            var specialOffer = false
            var minSellingPrice = 0.0
            var maxSalePrice = 0.0
            var maxOriginalPrice = 0.0
            var minOriginalPrice = 0.0
            var optionsHaveDifferentOriginalPrices = false
            var optionsHaveDifferentSellingPrices = false
            var optionCount = 0
            var stockBalance = 0
            // Loops on decodeElementIndex until DECODE_DONE; a repeated key makes the last value
            // win, and an index with no branch ends in UnknownFieldException.
            loop@ while (true) {
                when (val index =
                    input.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    // The current list goes in as the previous value, so the decoder sees the
                    // empty default the first time index 0 appears.
                    0 -> options =
                        input.decodeSerializableElement(
                            descriptor, 0, optionsSerializer,options
                        )
                    1 -> medias =
                        input.decodeSerializableElement(
                            descriptor, 1, mediasSerializer,medias
                        )
                    2 -> attributes =
                        input.decodeSerializableElement(
                            descriptor, 2, attributesSerializer,attributes
                        )
                    // Each scalar is read with the typed decode call that matches its
                    // childSerializers slot, e.g. decodeStringElement for slot 3 and
                    // decodeIntElement for slot 5; the two must agree.
                    3 -> productNo = input.decodeStringElement(
                        descriptor, 3
                    )
                    4 -> title = input.decodeStringElement(
                        descriptor, 4
                    )
                    5 -> status = input.decodeIntElement(
                        descriptor, 5
                    )
                    6 -> colour = input.decodeStringElement(
                        descriptor, 6
                    )
                    7 -> isLive = input.decodeBooleanElement(
                        descriptor, 7
                    )
                    8 -> styleCode = input.decodeStringElement(
                        descriptor, 8
                    )
                    9 -> price = input.decodeDoubleElement(
                        descriptor, 9
                    )
                    10 -> discount = input.decodeStringElement(
                        descriptor, 10
                    )
                    11 -> specialOffer = input.decodeBooleanElement(
                        descriptor, 11
                    )

                    12 -> minSellingPrice = input.decodeDoubleElement(
                        descriptor, 12
                    )

                    13 -> maxSalePrice = input.decodeDoubleElement(
                        descriptor, 13
                    )

                    14 -> maxOriginalPrice = input.decodeDoubleElement(
                        descriptor, 14
                    )

                    15 -> minOriginalPrice = input.decodeDoubleElement(
                        descriptor, 15
                    )

                    16 -> optionsHaveDifferentOriginalPrices = input.decodeBooleanElement(
                        descriptor, 16
                    )
                    17 -> optionsHaveDifferentSellingPrices =  input.decodeBooleanElement(
                        descriptor, 17
                    )

                    18 -> optionCount =  input.decodeIntElement(
                        descriptor, 18
                    )

                    19 -> stockBalance =  input.decodeIntElement(
                        descriptor, 19
                    )
                    else -> throw UnknownFieldException(index)
                }
            }
            input.endStructure(descriptor)
            // Arguments are positional and must keep the constructor order; swapping two String
            // fields such as title and colour would still compile and silently exchange their
            // values.
            return Variant(
                options,
                medias,
                attributes,
                productNo,
                title,
                status,
                colour,
                isLive,
                styleCode,
                price,
                discount,
                specialOffer,
                minSellingPrice,
                maxSalePrice,
                maxOriginalPrice,
                minOriginalPrice,
                optionsHaveDifferentOriginalPrices,
                optionsHaveDifferentSellingPrices,
                optionCount,
                stockBalance,
            )
        }

        /**
         * Each element is written only if shouldEncodeElementDefault returns true for it or the
         * value differs from its default, so with defaults off Variant(title = "Tee", stockBalance
         * = 3) writes just title and stockBalance.
         */
        override fun serialize(encoder: Encoder, value: Variant) {
            val output = encoder.beginStructure(descriptor)
            // Lists are compared by content to an empty list, so any non-empty list is written
            // whatever its element type.
            if (output.shouldEncodeElementDefault(
                    descriptor,
                    0
                ) || value.options != emptyList<Option>()
            ) output.encodeSerializableElement(
                descriptor,
                0,
                optionsSerializer,
                value.options
            )
            if (output.shouldEncodeElementDefault(
                    descriptor,
                    1
                ) || value.medias != emptyList<String>()
            ) output.encodeSerializableElement(descriptor, 1, mediasSerializer, value.medias)
            if (output.shouldEncodeElementDefault(
                    descriptor,
                    2
                ) || value.attributes != emptyList<String>()
            ) output.encodeSerializableElement(
                descriptor,
                2,
                attributesSerializer,
                value.attributes
            )
            // Strings are skipped only when exactly empty; a single space still counts as set and
            // is written.
            if (output.shouldEncodeElementDefault(
                    descriptor,
                    3
                ) || value.productNo != ""
            ) output.encodeStringElement(descriptor, 3, value.productNo)
            if (output.shouldEncodeElementDefault(
                    descriptor,
                    4
                ) || value.title != ""
            ) output.encodeStringElement(descriptor, 4, value.title)
            // A status of 0 matches the default and is dropped when defaults are off, while any
            // other value, negative included, is written.
            if (output.shouldEncodeElementDefault(
                    descriptor,
                    5
                ) || value.status != 0
            ) output.encodeIntElement(descriptor, 5, value.status)
            if (output.shouldEncodeElementDefault(
                    descriptor,
                    6
                ) || value.colour != ""
            ) output.encodeStringElement(descriptor, 6, value.colour)
            // Booleans whose default is false are written only when true, unless defaults are
            // requested.
            if (output.shouldEncodeElementDefault(
                    descriptor,
                    7
                ) || value.isLive
            ) output.encodeBooleanElement(descriptor, 7, value.isLive)

            if (output.shouldEncodeElementDefault(
                    descriptor,
                    8
                ) || value.styleCode != ""
            ) output.encodeStringElement(descriptor, 8, value.styleCode)

            // Doubles use compareTo rather than !=, which separates -0.0 from 0.0:
            // (-0.0).compareTo(0.0) is -1, so a price of -0.0 is written while 0.0 is dropped, and
            // NaN compares as greater, so it is written too.
            if (output.shouldEncodeElementDefault(
                    descriptor,
                    9
                ) || value.price.compareTo(0.0) != 0
            ) output.encodeDoubleElement(descriptor, 9, value.price)
            if (output.shouldEncodeElementDefault(
                    descriptor,
                    10
                ) || value.discount != ""
            ) output.encodeStringElement(
                descriptor,
                10,
                value.discount
            )
            if (output.shouldEncodeElementDefault(
                    descriptor,
                    11
                ) || value.specialOffer
            ) output.encodeBooleanElement(
                descriptor,
                11,
                value.specialOffer
            )

            if (output.shouldEncodeElementDefault(
                    descriptor,
                    12
                ) || value.minSellingPrice.compareTo(0.0) != 0
            ) output.encodeDoubleElement(
                descriptor,
                12,
                value.minSellingPrice
            )

            if (output.shouldEncodeElementDefault(
                    descriptor,
                    13
                ) || value.maxSalePrice.compareTo(0.0) != 0
            ) output.encodeDoubleElement(
                descriptor,
                13,
                value.maxSalePrice
            )

            if (output.shouldEncodeElementDefault(
                    descriptor,
                    14
                ) || value.maxOriginalPrice.compareTo(0.0) != 0
            ) output.encodeDoubleElement(
                descriptor,
                14,
                value.maxOriginalPrice
            )

            if (output.shouldEncodeElementDefault(
                    descriptor,
                    15
                ) || value.minOriginalPrice.compareTo(0.0) != 0
            ) output.encodeDoubleElement(
                descriptor,
                15,
                value.minOriginalPrice
            )

            if (output.shouldEncodeElementDefault(
                    descriptor,
                    16
                ) || value.optionsHaveDifferentOriginalPrices
            ) output.encodeBooleanElement(
                descriptor,
                16,
                value.optionsHaveDifferentOriginalPrices
            )

            if (output.shouldEncodeElementDefault(
                    descriptor,
                    17
                ) || value.optionsHaveDifferentSellingPrices
            ) output.encodeBooleanElement(
                descriptor,
                17,
                value.optionsHaveDifferentSellingPrices
            )

            // optionCount and stockBalance follow the Int rule: written when not 0, or when
            // defaults are requested.
            if (output.shouldEncodeElementDefault(
                    descriptor,
                    18
                ) || value.optionCount != 0
            ) output.encodeIntElement(descriptor, 18, value.optionCount)

            if (output.shouldEncodeElementDefault(
                    descriptor,
                    19
                ) || value.stockBalance != 0
            ) output.encodeIntElement(descriptor, 19, value.stockBalance)

            // endStructure closes what beginStructure opened and has to come after the last
            // element write.
            output.endStructure(descriptor)
        }

        /**
         * Lazy with PUBLICATION mode: concurrent first callers may each build a ListSerializer,
         * but only one is stored and returned from then on.
         */
        private val optionsSerializer by lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(Option.serializer()) }
        /**
         * Same element type as attributesSerializer below, but kept as a separate instance, one
         * per property index.
         */
        private val mediasSerializer by lazy(LazyThreadSafetyMode.PUBLICATION) {
            ListSerializer(
                String.serializer()
            )
        }

        private val attributesSerializer by lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(String.serializer()) }

    }
    companion object {
    }
}
