package app.jaldelia;

import android.webkit.ValueCallback;

/**
 * Ignores the value it receives.
 */
public final class StringValueCallback implements ValueCallback {
    /**
     * The raw ValueCallback type lets this accept a result of any type and discard it.
     */
    @Override
    public final void onReceiveValue(Object value) {
    }
}
