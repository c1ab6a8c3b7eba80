/*
 * Defines a message type with two zzeo fields whose zzg answers numbered requests from zzeh. Each
 * answer is a byte 1, a descriptor built from DEFAULT_INSTANCE and an array naming
 * BarcodeEnvelope, a fresh instance, a builder, or the shared default instance.
 */
package proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeh;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeo;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfn;

public final class BarcodeBatch extends zzeh
        implements zzfn {

    private static final BarcodeBatch DEFAULT_INSTANCE;

    /**
     * Both fields start from zzeh.zzP(), so a new batch never holds null in them.
     */
    private zzeo first = zzeh.zzP();
    private zzeo second = zzeh.zzP();

    public BarcodeBatch() {
    }

    @Override
    public final Object zzg(int method, Object arg0, Object arg1) {
        // Requests are offset by one: method 3 reaches case 2 and method 6 reaches case 5; method
        // 2, or any value below 1 or above 6, returns null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objectsOne = {"", BarcodeEnvelope.class, "", BarcodeEnvelope.class};
                return zzeh.zzS(DEFAULT_INSTANCE, "", objectsOne);
            case 3:
                return new BarcodeBatch();
            case 4:
                return new BarcodeBatchBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        // DEFAULT_INSTANCE is set before registration, so the object given to zzV is the same one
        // zzg returns.
        BarcodeBatch foo = new BarcodeBatch();
        DEFAULT_INSTANCE = foo;
        zzeh.zzV(BarcodeBatch.class, foo);
    }
}
