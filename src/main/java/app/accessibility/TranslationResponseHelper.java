/*
 * Reads the translation value stored under the "android:text" key from a view translation
 * response; it returns null when none is present.
 */
package app.accessibility;

import android.view.translation.TranslationResponseValue;
import android.view.translation.ViewTranslationResponse;

public final class TranslationResponseHelper {
    public static TranslationResponseValue getTranslationValue(ViewTranslationResponse viewTranslationResponse) {
        TranslationResponseValue value;
        value = viewTranslationResponse.getValue("android:text");
        return value;
    }
}
