package media;

import android.os.Bundle;

/**
 * A value that media code rebuilds from a Bundle through its Creator (such as app.video.ColorInfo).
 */
public interface BundleConvertible {
    interface Creator {
        BundleConvertible fromBundle(Bundle bundle);
    }
}
