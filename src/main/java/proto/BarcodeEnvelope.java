/*
 * Defines a message type with one Object-typed payload slot and an int case marker. Its zzg maps
 * requests to a byte 1, a descriptor whose array names EmptyPayload, BarcodeFrame and
 * DetectorOptions, a new envelope, a builder, or the default instance registered by the static
 * block.
 */
package proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeh;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfn;

public final class BarcodeEnvelope extends zzeh
        implements zzfn {
    private static final BarcodeEnvelope DEFAULT_INSTANCE;
    /**
     * Declared as Object, so the stored value's type is not fixed by this field; it starts null.
     */
    private Object payload;
    /**
     * Starts at 0 in every new envelope, including DEFAULT_INSTANCE.
     */
    private int payloadCase = 0;

    public BarcodeEnvelope() {
    }

    @Override
    public final Object zzg(int method, Object arg0, Object arg1) {
        // Subtracting one means method 5 yields a builder and method 6 the default instance;
        // unmatched values give null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objectsOne = {"", "", EmptyPayload.class, BarcodeFrame.class, DetectorOptions.class};
                return zzeh.zzS(DEFAULT_INSTANCE, "", objectsOne);
            case 3:
                return new BarcodeEnvelope();
            case 4:
                return new BarcodeEnvelopeBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        BarcodeEnvelope foo = new BarcodeEnvelope();
        DEFAULT_INSTANCE = foo;
        zzeh.zzV(BarcodeEnvelope.class, foo);
    }
}
