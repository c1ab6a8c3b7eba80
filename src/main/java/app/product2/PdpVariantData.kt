package app.product2

import android.os.Parcel
import android.os.Parcelable

/**
 * Represents a product with all its variants.
 *
 * This is the data model for a product, including:
 * - Multiple options
 * - Images and media
 * - Pricing range
 * - Stock information
 */
data class PdpVariantData (
    val options: List<PdpOption> = emptyList(),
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

    // Min selling and max sale prices
    val minSellingPrice: Double = 0.0,
    val maxSalePrice: Double = 0.0,

    // Min/max original prices
    val maxOriginalPrice: Double = 0.0,
    val minOriginalPrice: Double = 0.0,

    // Do different options have different prices?
    val optionsHaveDifferentOriginalPrices: Boolean = false,
    val optionsHaveDifferentSellingPrices: Boolean = false,

    val optionCount: Int = 0,

    val stockBalance: Int = 0,
) : Parcelable {
    /**
     * Write object data to Parcel.
     * flags provides additional instructions about how the object should be written.
     * Order matters! Must read in same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The option count comes before the options so createFromParcel knows how many to read;
        // each option also carries its own history count.
        dest.writeInt(options.size)
        options.forEach {
            // Options are written inline without class names, so they must be read back through
            // PdpOption.CREATOR, not readParcelable.
            it.writeToParcel(dest, flags)
        }
        dest.writeStringList(medias)
        dest.writeStringList(attributes)
        dest.writeString(productNo)
        dest.writeString(title)
        dest.writeInt(status)
        dest.writeString(colour)
        // Booleans are written as 1 or 0; the reader treats any non-zero int as true.
        dest.writeInt(if (isLive) 1 else 0)
        dest.writeString(styleCode)
        dest.writeDouble(price)
        dest.writeString(discount)
        dest.writeInt(if (specialOffer) 1 else 0)
        dest.writeDouble(minSellingPrice)
        dest.writeDouble(maxSalePrice)
        dest.writeDouble(maxOriginalPrice)
        dest.writeDouble(minOriginalPrice)
        dest.writeInt(if (optionsHaveDifferentOriginalPrices) 1 else 0)
        dest.writeInt(if (optionsHaveDifferentSellingPrices) 1 else 0)
        // optionCount is its own field, written separately from options.size above; nothing here
        // keeps the two equal.
        dest.writeInt(optionCount)
        dest.writeInt(stockBalance)
    }

    /**
     * Describe the kinds of special objects contained in the marshalled representation.
     * @return 0 as we don't write file descriptors
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The CREATOR tells how to read from Parcel.
     *
     * Parcelable objects must have a CREATOR field that implements the Parcelable.Creator interface.
     */
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PdpVariantData> = object : Parcelable.Creator<PdpVariantData> {
            /**
             * Create an object from Parcel.
             * Reads must be in same order as writes!
             */
            override fun createFromParcel(source: Parcel): PdpVariantData {
                val options = mutableListOf<PdpOption>().apply {
                    // The count is read once, before any option, matching the writer; a negative
                    // count yields an empty list.
                    repeat(source.readInt()) {
                        add(PdpOption.CREATOR.createFromParcel(source))
                    }
                }
                // Every string and list was written from a non-null field, so a null at any of
                // these positions throws instead of building a partial object.
                val medias = source.createStringArrayList()!!
                val attributes = source.createStringArrayList()!!
                val productNo = source.readString()!!
                val title = source.readString()!!
                val status = source.readInt()

                val colour = source.readString()!!
                val isLive = source.readInt() != 0
                val styleCode = source.readString()!!
                val price = source.readDouble()
                val discount = source.readString()!!
                val specialOffer = source.readInt() != 0
                val minSellingPrice = source.readDouble()
                val maxSalePrice = source.readDouble()
                val maxOriginalPrice = source.readDouble()
                val minOriginalPrice = source.readDouble()
                val optionsHaveDifferentOriginalPrices = source.readInt() != 0
                val optionsHaveDifferentSellingPrices = source.readInt() != 0
                val optionCount  = source.readInt()
                val stockBalance = source.readInt()
                // Arguments are positional in constructor order, which here matches parcel order;
                // reordering properties requires updating this call.
                return PdpVariantData(
                    options, medias, attributes, productNo, title, status,
                    colour, isLive, styleCode, price,discount,
                    specialOffer, minSellingPrice, maxSalePrice, maxOriginalPrice, minOriginalPrice,
                    optionsHaveDifferentOriginalPrices, optionsHaveDifferentSellingPrices, optionCount, stockBalance
                )
            }

            /**
             * Create a new array of this class.
             * Used when deserializing arrays.
             */
            override fun newArray(size: Int): Array<PdpVariantData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
