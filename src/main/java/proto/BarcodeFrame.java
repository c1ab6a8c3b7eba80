/*
 * Defines a message type with no fields of its own, so zzg passes null instead of a field array
 * when building its descriptor. Other requests return a byte 1, a new frame, a builder or the
 * default instance set up in the static block.
 */
package proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeh;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfn;

public final class BarcodeFrame extends zzeh
        implements zzfn {
    private static final BarcodeFrame DEFAULT_INSTANCE;

    public BarcodeFrame() {
    }

    @Override
    public final Object zzg(int method, Object arg0, Object arg1) {
        // As in the other message types here, method N selects case N-1, and gaps in the cases
        // return null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return zzeh.zzS(DEFAULT_INSTANCE, "", null);
            case 3:
                return new BarcodeFrame();
            case 4:
                return new BarcodeFrameBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        BarcodeFrame foo = new BarcodeFrame();
        DEFAULT_INSTANCE = foo;
        zzeh.zzV(BarcodeFrame.class, foo);
    }
}
