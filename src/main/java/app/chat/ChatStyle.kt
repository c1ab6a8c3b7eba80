/*
 * Holds the chat's color set and optional typography as a Parcelable value with structural
 * equality. The nullable typography is written behind an int flag (0 for null, 1 followed by its
 * fields) so that CREATOR can tell whether to read it back.
 */
package app.chat

import android.os.Parcel
import android.os.Parcelable

class ChatStyle(
    val colors: ChatColors = ChatColors(),
    val typography: ChatStyleTypography? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        colors.writeToParcel(parcel, flags)
        // The flag must come before the typography fields: CREATOR reads colors first, then this
        // int, and only parses typography when the int is non-zero.
        if (typography == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            typography.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChatStyle) return false

        if (colors != other.colors) return false
        if (typography != other.typography) return false

        return true
    }

    override fun hashCode(): Int {
        var result = colors.hashCode()
        // Standard 31-multiplier combine, with a null typography contributing 0.
        result = 31 * result + (typography?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ChatStyle(colors=$colors, typography=$typography)"
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ChatStyle> {
            override fun createFromParcel(parcel: Parcel): ChatStyle {
                return ChatStyle(
                    ChatColors.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else ChatStyleTypography.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<ChatStyle?> {
                return arrayOfNulls(size)
            }
        }
    }
}
