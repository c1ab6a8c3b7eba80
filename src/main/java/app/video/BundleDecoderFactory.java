/*
 * Rebuilds a ColorInfo from a Bundle keyed by field index in base 36, so keys "0" to "3"; missing
 * ints become -1 and a missing byte array becomes null.
 */
package app.video;

import android.os.Bundle;

import media.BundleConvertible;

public final class BundleDecoderFactory implements BundleConvertible.Creator {
    // Fields are stored under their index written in base 36
    @Override
    public final BundleConvertible fromBundle(Bundle bundle) {
        int colorSpace = bundle.getInt(Integer.toString(0, 36), -1);
        int colorRange = bundle.getInt(Integer.toString(1, 36), -1);
        int colorTransfer = bundle.getInt(Integer.toString(2, 36), -1);
        byte[] byteArray = bundle.getByteArray(Integer.toString(3, 36));
        return new ColorInfo(colorSpace, byteArray, colorRange, colorTransfer);
    }
}
