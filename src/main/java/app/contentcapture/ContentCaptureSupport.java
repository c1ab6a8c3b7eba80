/*
 * Returns the ContentCaptureSession of the view, which Android may report as null.
 */
package app.contentcapture;

import android.view.View;
import android.view.contentcapture.ContentCaptureSession;

public final class ContentCaptureSupport {

    public static ContentCaptureSession getContentCaptureSession(View view) {
            return view.getContentCaptureSession();
    }
}
