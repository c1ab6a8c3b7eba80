package parcelable;

import android.os.Parcelable;

/**
 * Contract for state objects that convert to a Parcelable and offer a separate release step.
 */
public interface ParcelableState {

    Parcelable toParcelable();

    void release();
}
