package app.bundle2;

import android.os.Bundle;

/**
 * Callback that receives a Bundle; implementations decide how to proceed with it.
 */
public interface BundleCallback {

    /**
     * @param bundle bundle to proceed
     */
    void onBundle(Bundle bundle);
}
