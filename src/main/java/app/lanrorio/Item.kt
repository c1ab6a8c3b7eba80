/*
 * Converts an item record with 21 fields to and from a structure whose keys are the PascalCase
 * forms of the property names, from "Brand" to "WasFlag". Every element is required except
 * History, which may be null and is left out of the decoding mask. ItemSerializer builds the
 * 21-entry descriptor once in init. The indexes it assigns are shared by the serializer array, the
 * decode branches, the required-field mask, the encode calls and the companion's lazySerializers
 * slots, so all of them must change together.
 */
package app.lanrorio

import app.serialization.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.internal.throwMissingFieldException

@i10.o_2
data class Item(
    val brand: String,
    val composition: String,
    val furtherReductions: String,
    val history: History? = null,
    val image: String,
    val isDiscount: Boolean,
    val itemNumber: String,
    val itemOptions: List<ItemOption>,
    val itemType: Int,
    val minPrice: String,
    val name: String,
    val newIn: String,
    val petiteLogo: Boolean,
    val price: String,
    val ratings: Ratings,
    val searchImage: String,
    val searchPosition: String,
    val searchType: Int,
    val swatchImage: String,
    val tallLogo: Boolean,
    val wasFlag: String
) {
    companion object {
        fun serializer(): kotlinx.serialization.KSerializer<Item> {
            return ItemSerializer
        }

        /**
         * There is one slot per element, 21 in all, and only slot 7, matching ItemOptions, holds a
         * lazy serializer while the rest are null. The !! on slot 7 in ItemSerializer depends on
         * that position, so adding or reordering elements means moving this entry too.
         */
        @JvmField
        val lazySerializers = arrayOf<Lazy<kotlinx.serialization.KSerializer<Any>>?>(
            null, null, null, null, null, null, null,
            lazy(LazyThreadSafetyMode.PUBLICATION, ItemOptionsSerializerProvider(0)),
            null, null, null, null, null, null, null, null, null,
            null, null, null, null
        )
    }
}

@Deprecated("This synthesized declaration should not be used directly")
object ItemSerializer : GeneratedSerializer<Item> {

    /**
     * The descriptor is built once in init and returned by getDescriptor, and deserialize and
     * serialize pass it to every element call.
     */
    private val descriptor: kotlinx.serialization.descriptors.SerialDescriptor

    init {
        // The element count 21 must equal the number of names added below; the true flag appears
        // only on History, the one element missing from the required mask.
        val generatedDescriptor = PluginGeneratedSerialDescriptor("totalplatform.features.plp.models.cat.Item", this, 21)
        generatedDescriptor.k("Brand", false)
        generatedDescriptor.k("Composition", false)
        generatedDescriptor.k("FurtherReductions", false)
        generatedDescriptor.k("History", true)
        generatedDescriptor.k("Image", false)
        generatedDescriptor.k("IsDiscount", false)
        generatedDescriptor.k("ItemNumber", false)
        generatedDescriptor.k("ItemOptions", false)
        generatedDescriptor.k("ItemType", false)
        generatedDescriptor.k("MinPrice", false)
        generatedDescriptor.k("Name", false)
        generatedDescriptor.k("NewIn", false)
        generatedDescriptor.k("PetiteLogo", false)
        generatedDescriptor.k("Price", false)
        generatedDescriptor.k("Ratings", false)
        generatedDescriptor.k("SearchImage", false)
        generatedDescriptor.k("SearchPosition", false)
        generatedDescriptor.k("SearchType", false)
        generatedDescriptor.k("SwatchImage", false)
        generatedDescriptor.k("TallLogo", false)
        generatedDescriptor.k("WasFlag", false)
        descriptor = generatedDescriptor
    }

    override fun a(): Array<kotlinx.serialization.KSerializer<*>> {
        val fab = Item.lazySerializers
        val strSer = String.serializer()
        val boolSer = Boolean.serializer()
        // The entries follow descriptor order. Slot 3 wraps HistorySerializer with nullable
        // because Item.history may be null, slot 7 comes from the lazy array, and slots 8 and 17
        // use the Int serializer for itemType and searchType.
        return arrayOf(
            strSer, strSer, strSer, HistorySerializer.nullable,
            strSer, boolSer, strSer, fab[7]!!.value, Int.serializer(),
            strSer, strSer, strSer, boolSer, strSer, RatingsSerializer,
            strSer, strSer, Int.serializer(), strSer, boolSer, strSer
        )
    }

    /**
     * This annotation covers the cast of the slot-7 result to List<ItemOption>; that slot's
     * serializer is typed KSerializer<Any>.
     */
    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: l10.c_2): Item {
        val compositeDecoder = decoder.b(descriptor)
        val lazySerializers = Item.lazySerializers
        var readAll = false
        var brand: String? = null
        var composition: String? = null
        var furtherReductions: String? = null
        var history: History? = null
        var image: String? = null
        // Boolean and Int fields start at false and 0 rather than null, and these placeholders
        // never reach the constructor unread, because their bits are all inside the required mask.
        var isDiscount = false
        var itemNumber: String? = null
        var itemOptions: List<ItemOption>? = null
        var itemType = 0
        var minPrice: String? = null
        var name: String? = null
        var newIn: String? = null
        var petiteLogo = false
        var price: String? = null
        var ratings: Ratings? = null
        var searchImage: String? = null
        var searchPosition: String? = null
        var searchType = 0
        var swatchImage: String? = null
        var tallLogo = false
        var wasFlag: String? = null
        // Bit n is set when element n is read, and all 21 elements fit in the low 21 bits of this
        // Int.
        var bitField0 = 0
        while (!readAll) {
            when (val index = compositeDecoder.u(descriptor)) {
                -1 -> readAll = true
                0 -> {
                    brand = compositeDecoder.E(descriptor, 0); bitField0 = bitField0 or (1 shl 0)
                }
                1 -> {
                    composition = compositeDecoder.E(descriptor, 1); bitField0 = bitField0 or (1 shl 1)
                }
                2 -> {
                    furtherReductions = compositeDecoder.E(descriptor, 2); bitField0 = bitField0 or (1 shl 2)
                }
                3 -> {
                    history = compositeDecoder.f(descriptor, 3, HistorySerializer, history); bitField0 = bitField0 or (1 shl 3)
                }
                4 -> {
                    image = compositeDecoder.E(descriptor, 4); bitField0 = bitField0 or (1 shl 4)
                }
                5 -> {
                    isDiscount = compositeDecoder.g(descriptor, 5); bitField0 = bitField0 or (1 shl 5)
                }
                6 -> {
                    itemNumber = compositeDecoder.E(descriptor, 6); bitField0 = bitField0 or (1 shl 6)
                }
                7 -> {
                    // Slot 7 of lazySerializers is read here, so it must be non-null; the current
                    // itemOptions is passed along and the result is cast to List<ItemOption>.
                    itemOptions = compositeDecoder.y(descriptor, 7, lazySerializers[7]!!.value, itemOptions) as List<ItemOption>; bitField0 = bitField0 or (1 shl 7)
                }
                8 -> {
                    itemType = compositeDecoder.q(descriptor, 8); bitField0 = bitField0 or (1 shl 8)
                }
                9 -> {
                    minPrice = compositeDecoder.E(descriptor, 9); bitField0 = bitField0 or (1 shl 9)
                }
                10 -> {
                    name = compositeDecoder.E(descriptor, 10); bitField0 = bitField0 or (1 shl 10)
                }
                11 -> {
                    newIn = compositeDecoder.E(descriptor, 11); bitField0 = bitField0 or (1 shl 11)
                }
                12 -> {
                    petiteLogo = compositeDecoder.g(descriptor, 12); bitField0 = bitField0 or (1 shl 12)
                }
                13 -> {
                    price = compositeDecoder.E(descriptor, 13); bitField0 = bitField0 or (1 shl 13)
                }
                14 -> {
                    ratings = compositeDecoder.y(descriptor, 14, RatingsSerializer, ratings); bitField0 = bitField0 or (1 shl 14)
                }
                15 -> {
                    searchImage = compositeDecoder.E(descriptor, 15); bitField0 = bitField0 or (1 shl 15)
                }
                16 -> {
                    searchPosition = compositeDecoder.E(descriptor, 16); bitField0 = bitField0 or (1 shl 16)
                }
                17 -> {
                    searchType = compositeDecoder.q(descriptor, 17); bitField0 = bitField0 or (1 shl 17)
                }
                18 -> {
                    swatchImage = compositeDecoder.E(descriptor, 18); bitField0 = bitField0 or (1 shl 18)
                }
                19 -> {
                    tallLogo = compositeDecoder.g(descriptor, 19); bitField0 = bitField0 or (1 shl 19)
                }
                20 -> {
                    wasFlag = compositeDecoder.E(descriptor, 20); bitField0 = bitField0 or (1 shl 20)
                }
                else -> throw i10.v_2(index)
            }
        }
        compositeDecoder.e(descriptor)
        // Every element except History is required; throws when one was not read.
        if (2097143 != (bitField0 and 2097143)) {
            // 2097143 is all 21 low bits (2097151) minus bit 3 (8). If every element except
            // Ratings is read, bit 14 (16384) is missing and bitField0 and the mask gives 2080759,
            // which differs from the mask, so this throws.
            throwMissingFieldException(bitField0, 2097143, descriptor)
        }
        // This line is reached only after the mask check, so every !! here unwraps a value
        // assigned in the loop, and history stays null when its key was absent.
        return Item(
            brand = brand!!, composition = composition!!, furtherReductions = furtherReductions!!,
            history = history, image = image!!, isDiscount = isDiscount, itemNumber = itemNumber!!,
            itemOptions = itemOptions!!, itemType = itemType, minPrice = minPrice!!, name = name!!,
            newIn = newIn!!, petiteLogo = petiteLogo, price = price!!, ratings = ratings!!,
            searchImage = searchImage!!, searchPosition = searchPosition!!, searchType = searchType,
            swatchImage = swatchImage!!, tallLogo = tallLogo, wasFlag = wasFlag!!
        )
    }

    override fun getDescriptor(): kotlinx.serialization.descriptors.SerialDescriptor {
        return descriptor
    }

    override fun serialize(encoder: l10.d_2, value: Item) {
        val compositeEncoder = encoder.b(descriptor)
        val lazySerializers = Item.lazySerializers
        // Elements are written in index order 0 to 20, matching the descriptor, and only History
        // is conditional.
        compositeEncoder.K(descriptor, 0, value.brand)
        compositeEncoder.K(descriptor, 1, value.composition)
        compositeEncoder.K(descriptor, 2, value.furtherReductions)
        // A null history is only written when the encoder asks for default values.
        if (compositeEncoder.o(descriptor) || value.history != null) {
            compositeEncoder.k(descriptor, 3, HistorySerializer, value.history)
        }
        compositeEncoder.K(descriptor, 4, value.image)
        compositeEncoder.H(descriptor, 5, value.isDiscount)
        compositeEncoder.K(descriptor, 6, value.itemNumber)
        // itemOptions goes through the same slot-7 serializer used when decoding, so both
        // directions handle the list the same way.
        compositeEncoder.j(descriptor, 7, lazySerializers[7]!!.value, value.itemOptions)
        // Int elements take the index as the first argument and the descriptor last, the reverse
        // of the other element calls here.
        compositeEncoder.t(8, value.itemType, descriptor)
        compositeEncoder.K(descriptor, 9, value.minPrice)
        compositeEncoder.K(descriptor, 10, value.name)
        compositeEncoder.K(descriptor, 11, value.newIn)
        compositeEncoder.H(descriptor, 12, value.petiteLogo)
        compositeEncoder.K(descriptor, 13, value.price)
        // Ratings is required and non-null, so it is written unconditionally with
        // RatingsSerializer, the same serializer used to decode element 14.
        compositeEncoder.j(descriptor, 14, RatingsSerializer, value.ratings)
        compositeEncoder.K(descriptor, 15, value.searchImage)
        compositeEncoder.K(descriptor, 16, value.searchPosition)
        compositeEncoder.t(17, value.searchType, descriptor)
        compositeEncoder.K(descriptor, 18, value.swatchImage)
        compositeEncoder.H(descriptor, 19, value.tallLogo)
        compositeEncoder.K(descriptor, 20, value.wasFlag)
        compositeEncoder.e(descriptor)
    }
}
