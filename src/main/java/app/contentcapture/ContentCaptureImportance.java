/*
 * Marks a view as important for content capture using IMPORTANT_FOR_CONTENT_CAPTURE_YES.
 */
package app.contentcapture;

import android.view.View;

public final class ContentCaptureImportance {
    public static void markImportantForContentCapture(View view) {
        view.setImportantForContentCapture(View.IMPORTANT_FOR_CONTENT_CAPTURE_YES);
    }
}
