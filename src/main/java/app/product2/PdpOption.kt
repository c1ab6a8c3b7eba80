package app.product2

import android.os.Parcel
import android.os.Parcelable

/**
 * Represents a product option/variant.
 *
 * Each option has its own price, stock, and attributes.
 */
data class PdpOption(
    val attributes: List<String> = emptyList(),
    val optionNo: String = "",
    val title: String = "",
    val status: Int = 0,
    val sizeCode: String = "",
    val sellingPrice: Double = 0.0,
    val priceHistories: List<PdpPriceHistory> = emptyList(),
    val balance: Int = 0,
    val sku: String = "",
    val originalPrice: Double = 0.0,
) : Parcelable {
    /**
     * Write object data to Parcel.
     * flags provides additional instructions about how the object should be written.
     * Order matters! Must read in same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeStringList(attributes)
        writeString(optionNo)
        writeString(title)
        writeInt(status)
        writeString(sizeCode)
        writeDouble(sellingPrice)
        // The count goes first so the reader knows how many entries follow; with no histories only
        // the 0 is written.
        writeInt(priceHistories.size)
        priceHistories.forEach {
            // Each history is written inline with no class name, so the reader must call
            // PdpPriceHistory.CREATOR directly and consume exactly these fields.
            it.writeToParcel(dest, flags)
        }
        writeInt(balance)
        writeString(sku)
        writeDouble(originalPrice)
    }

    /**
     * Describe the kinds of special objects contained in the marshalled representation.
     * @return 0 as we don't write file descriptors
     */
    override fun describeContents() = 0

    /**
     * The CREATOR tells how to read from Parcel.
     *
     * Parcelable objects must have a CREATOR field that implements the Parcelable.Creator interface.
     */
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PdpOption> = object : Parcelable.Creator<PdpOption> {
            /**
             * Create an object from Parcel.
             * Reads must be in same order as writes!
             */
            override fun createFromParcel(source: Parcel): PdpOption {
                // Reads mirror writeToParcel step by step; a skipped or extra read shifts every
                // later value. Each !! expects a non-null value, which holds because every string
                // and list written comes from a non-null field.
                val attributes = source.createStringArrayList()!!
                val optionNo = source.readString()!!
                val title = source.readString()!!
                val status = source.readInt()
                val sizeCode = source.readString()!!
                val sellingPrice = source.readDouble()
                val priceHistoriesSize = source.readInt()
                val priceHistories =
                    mutableListOf<PdpPriceHistory>().apply {
                        // A negative count runs no iterations, which leaves the list empty.
                        repeat(priceHistoriesSize) {
                            add(PdpPriceHistory.CREATOR.createFromParcel(source))
                        }
                    }
                val balance = source.readInt()
                val sku = source.readString()!!
                val originalPrice = source.readDouble()
                return PdpOption(
                    attributes, optionNo, title, status, sizeCode, sellingPrice,
                    priceHistories, balance, sku, originalPrice
                )
            }

            /**
             * Create a new array of this class.
             * Used when deserializing arrays.
             */
            override fun newArray(size: Int): Array<PdpOption?> {
                return arrayOfNulls(size)
            }
        }
    }
}
