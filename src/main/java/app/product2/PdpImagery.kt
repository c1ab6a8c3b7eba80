package app.product2

import android.os.Parcel
import android.os.Parcelable

/**
 * Data holder for image information.
 *
 * Holds a title, a large image, a thumbnail image and a list of alternative images.
 */
data class PdpImagery(
    val title: String = "",
    val largeImage: String = "",
    val thumbImage: String = "",
    val altImages: List<String> = emptyList()
) : Parcelable {
    /**
     * Write object data to Parcel.
     * flags provides additional instructions about how the object should be written.
     * Order matters! Must read in same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // Fields go out in declaration order and createFromParcel reads them back by position, so
        // any added, removed or reordered write needs the same change there.
        writeString(title)
        writeString(largeImage)
        writeString(thumbImage)
        // Paired with createStringArrayList below; an empty list is written as a zero size and
        // comes back empty.
        writeStringList(altImages)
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
     * We use Kotlin's object expression instead of Java's anonymous inner class.
     */
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PdpImagery> = object : Parcelable.Creator<PdpImagery> {
            /**
             * Create an object from Parcel.
             * Reads must be in same order as writes!
             */
            override fun createFromParcel(source: Parcel): PdpImagery {
                return PdpImagery(
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.createStringArrayList()!!
                )
            }

            /**
             * Create a new array of this class.
             * Used when deserializing arrays.
             */
            override fun newArray(size: Int): Array<PdpImagery?> {
                return arrayOfNulls(size)
            }
        }
    }
}
