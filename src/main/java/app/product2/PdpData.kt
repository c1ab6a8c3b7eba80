/*
 * Holds product detail data that moves between Android components as a Parcelable. writeToParcel
 * writes the fields in declaration order, and nested variants and imagery write themselves.
 * ParcelCreator reads the values back positionally into the constructor, so both sides must keep
 * the same order and types. CREATOR exposes the creator as the static field Android looks up.
 */
package app.product2

import android.os.Parcel
import android.os.Parcelable

data class PdpData(
    val id: String = "",
    val styleId: Int = 0,
    val styleNo: String = "",
    val title: String = "",
    val composition: String = "",
    val toneOfVoice: String = "",
    val measurements: List<String> = emptyList(),
    val department: String = "",
    val category: String = "",
    val gender: String = "",
    val brandCode: String = "",
    val stockStatus: String = "",
    val productAffiliation: List<String> = emptyList(),
    val productAffiliationText: String = "",
    val pageNo: Int = 0,
    val variants: List<PdpVariantData> = emptyList(),
    val imagery: PdpImagery = PdpImagery(),
    val status: Int = 0,
    val originalPrice: Double = 0.0,

    val price: Double = 0.0,
    val brand: String = "",
    val specialOffer: Boolean = false,
    val hasMarkDownPrice: Boolean = false,
    val isSpecialOfferOrSamePrice: Boolean = false,
    val sanitisedProductNo: String = "",
    val displayIngredientSafeUse: Boolean = false
) : Parcelable {

    /**
     * This order is the wire format. Adding, removing or reordering a field needs the same change
     * in createFromParcel, or every later read misaligns.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeInt(styleId)
        dest.writeString(styleNo)
        dest.writeString(title)
        dest.writeString(composition)
        dest.writeString(toneOfVoice)
        dest.writeStringList(measurements)
        dest.writeString(department)
        dest.writeString(category)
        dest.writeString(gender)
        dest.writeString(brandCode)
        dest.writeString(stockStatus)
        dest.writeStringList(productAffiliation)
        dest.writeString(productAffiliationText)
        dest.writeInt(pageNo)
        // The count comes before the variants so the reader knows how many to rebuild. For
        // example, two variants write 2, then each variant's own fields.
        dest.writeInt(variants.size)
        variants.forEach { it.writeToParcel(dest, flags) }
        imagery.writeToParcel(dest, flags)
        dest.writeInt(status)
        dest.writeDouble(originalPrice)
        dest.writeDouble(price)
        dest.writeString(brand)
        // Booleans are stored as 1 or 0 and read back with nonzero meaning true.
        dest.writeInt(if (specialOffer) 1 else 0)
        dest.writeInt(if (hasMarkDownPrice) 1 else 0)
        dest.writeInt(if (isSpecialOfferOrSamePrice) 1 else 0)
        dest.writeString(sanitisedProductNo)
        dest.writeInt(if (displayIngredientSafeUse) 1 else 0)
    }

    /**
     * Nothing written here holds file descriptors, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    class ParcelCreator : Parcelable.Creator<PdpData> {
        override fun createFromParcel(parcel: Parcel): PdpData {
            // Arguments are positional and must match writeToParcel. The !! assertions throw if a
            // string or list reads back as null.
            return PdpData(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.createStringArrayList()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.createStringArrayList()!!,
                parcel.readString()!!,
                parcel.readInt(),
                mutableListOf<PdpVariantData>().apply {
                    // Rebuilds as many variants as the stored count says, each reading its fields
                    // from the current parcel position. A count of 0 gives an empty list.
                    repeat(parcel.readInt()) {
                        add(PdpVariantData.CREATOR.createFromParcel(parcel))
                    }
                },
                PdpImagery.CREATOR.createFromParcel(parcel),
                parcel.readInt(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<PdpData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PdpData> = ParcelCreator()
    }
}
