package app.bundle2;

import android.os.Bundle;

/**
 * Callback that receives a transport Bundle together with an incoming key string.
 */
public interface BundleKeyCallback {

    /**
     * @param bundle transport bundle
     * @param key incoming key
     */
    void onBundleKey(Bundle bundle, String key);
}
