/*
 * Returns how many leading bytes of a JPEG to keep, ending just past the first 0xFF 0xD9 after
 * start-of-scan, on devices flagged by LargeJpegImageQuirk. Otherwise, or when no such marker is
 * found, the full array length comes back.
 */
package app.views;

import android.os.Build;

import androidx.camera.core.internal.compat.quirk.LargeJpegImageQuirk;
import androidx.viewpager2.widget.ViewPagerDelegate;

import java.util.Locale;

import quirks.DeviceQuirkRegistry;

public final class JpegEndOffsetFinder {
    public final Object quirk;

    public JpegEndOffsetFinder() {
        this.quirk = (LargeJpegImageQuirk) DeviceQuirkRegistry.INSTANCE.get(LargeJpegImageQuirk.class);
    }

    public int findEndOfImage(byte[] imageBytes) {
        // Scanning needs the quirk plus a listed Samsung model, an affected model, or more than
        // 10000000 bytes.
        if (this.quirk == null || (!("Samsung".equalsIgnoreCase(Build.BRAND) && LargeJpegImageQuirk.SAMSUNG_MODELS.contains(Build.MODEL.toUpperCase(Locale.US))) && !LargeJpegImageQuirk.isAffectedModel() && imageBytes.length <= 10000000)) {
            return imageBytes.length;
        }
        int length = imageBytes.length;
        int offset = 2;
        int end = -1;
        // Walk the JPEG segments up to start-of-scan, then search for the end-of-image marker
        while (offset + 4 <= length && imageBytes[offset] == -1) {
            int position = offset + 2;
            // Big-endian segment length counts its own two bytes but not the marker, hence the +2
            // below: FF E0 00 10 at offset 2 moves offset to 20.
            int segmentLength = ((imageBytes[position] & 255) << 8) | (imageBytes[offset + 3] & 255);
            if (imageBytes[offset + 1] == -38) {
                while (position + 2 <= length) {
                    if (imageBytes[position] == -1 && imageBytes[position + 1] == -39) {
                        end = position + 2;
                        break;
                    }
                    position++;
                }
                break;
            }
            offset += segmentLength + 2;
        }
        if (end != -1) {
            length = end;
        }
        return length;
    }

    public JpegEndOffsetFinder(ViewPagerDelegate delegate) {
        this.quirk = delegate;
    }
}
