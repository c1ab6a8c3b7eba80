/*
 * Parcelable pair of two strings whose storage and parcel reading are inherited from
 * BaseStringPair. CREATOR rebuilds an instance through the Parcel constructor.
 */
package sharedmodel;

import android.os.Parcel;
import android.os.Parcelable;

import entries.BaseStringPair;

public final class ParcelablePair extends BaseStringPair {
    public static final Parcelable.Creator<ParcelablePair> CREATOR = new Parcelable.Creator() {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            return new ParcelablePair(parcel);
        }

        @Override
        public final Object[] newArray(int size) {
            // Allocates an array of the requested size with every element null, for the platform
            // to fill.
            return new ParcelablePair[size];
        }
    };

    public ParcelablePair(String first, String second) {
        super(first, second);
    }

    public ParcelablePair(Parcel parcel) {
        super(parcel);
    }
}
