/*
 * Holds one parsed application entry, a control code and a URL, as a media3 metadata entry that
 * can be sent through a Parcel. writeToParcel and CREATOR must keep the same field order, URL
 * first and then control code, so that an entry read back matches the one written.
 */
package app.ait;

import android.os.Parcel;
import android.os.Parcelable;

import app.chat.StringSuffixAppender;

import androidx.media3.common.Metadata;

public final class AitEntry implements Metadata.Entry, Parcelable {
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Ait(controlCode=");
        sb.append(controlCode);
        sb.append(",url=");
        return StringSuffixAppender.appendSuffix(url, ")", sb);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The URL is written before the control code, and createFromParcel reads them back in this
        // order, so both methods must change together.
        parcel.writeString(url);
        parcel.writeInt(controlCode);
    }

    public final String url;
    public final int controlCode;

    public static final Parcelable.Creator<AitEntry> CREATOR =
            new Parcelable.Creator() {
                @Override // android.os.Parcelable.Creator
                public final Object createFromParcel(Parcel parcel) {
                    String url = parcel.readString();
                    // Throws NullPointerException if the parcel held a null string, so
                    // createFromParcel never returns an entry with a null URL.
                    url.getClass();
                    return new AitEntry(parcel.readInt(), url);
                }

                @Override // android.os.Parcelable.Creator
                public final Object[] newArray(int size) {
                    return new AitEntry[size];
                }
            };

    public AitEntry(int controlCode, String url) {
        this.controlCode = controlCode;
        this.url = url;
    }
}
