/*
 * Holds an optional font family and size as a Parcelable value whose equality is based on both
 * fields. The nullable size is encoded as a presence flag plus the value, matching how CREATOR
 * decodes it.
 */
package app.chat

import android.os.Parcel
import android.os.Parcelable

class ChatStyleTypography(
    val fontFamily: String? = null,
    val fontSize: Int? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fontFamily)
        // Evaluation order produces the flag. For null, only 0 is written. Otherwise the inner
        // writeInt(1) runs before the outer call writes the size, so fontSize 14 yields 1 and then
        // 14.
        parcel.writeInt(if (fontSize == null) 0 else {
            parcel.writeInt(1)
            fontSize
        })
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChatStyleTypography) return false

        if (fontFamily != other.fontFamily) return false
        if (fontSize != other.fontSize) return false

        return true
    }

    override fun hashCode(): Int {
        var result = fontFamily?.hashCode() ?: 0
        result = 31 * result + (fontSize?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ChatStyleTypography(fontFamily=$fontFamily, fontSize=$fontSize)"
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ChatStyleTypography> {
            override fun createFromParcel(parcel: Parcel): ChatStyleTypography {
                return ChatStyleTypography(
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<ChatStyleTypography?> {
                return arrayOfNulls(size)
            }
        }
    }
}
