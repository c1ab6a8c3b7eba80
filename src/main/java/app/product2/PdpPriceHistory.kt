package app.product2

import android.os.Parcel
import android.os.Parcelable

/**
 * Represents historical pricing information: a date and the price at that date.
 */
data class PdpPriceHistory(
    val date: String = "",
    val price: Double = 0.0,
) : Parcelable {
    /**
     * Write object data to Parcel.
     * flags provides additional instructions about how the object should be written.
     * Order matters! Must read in same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int)= with(dest) {
        // PdpOption embeds these two writes inline after its history count and reads them back
        // through CREATOR, so adding a field here changes the layout of every PdpOption parcel.
        writeString(date)
        writeDouble(price)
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
        val CREATOR: Parcelable.Creator<PdpPriceHistory> = object : Parcelable.Creator<PdpPriceHistory> {
            /**
             * Create an object from Parcel.
             * Reads must be in same order as writes!
             */
            override fun createFromParcel(source: Parcel): PdpPriceHistory {
                // Arguments are evaluated left to right, so the string is read before the double,
                // matching the write order.
                return PdpPriceHistory(
                    source.readString()!!,
                    source.readDouble()
                )
            }

            /**
             * Create a new array of this class.
             * Used when deserializing arrays.
             */
            override fun newArray(size: Int): Array<PdpPriceHistory?> {
                return arrayOfNulls(size)
            }
        }
    }
}
