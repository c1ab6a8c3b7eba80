/*
 * Defines a message type with no declared fields, so its descriptor request passes null as the
 * field array. zzg otherwise returns a byte 1, a new instance, a builder, or the default instance
 * the static block registers with zzV.
 */
package proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeh;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfn;

public final class EmptyPayload extends zzeh
        implements zzfn {
    private static final EmptyPayload DEFAULT_INSTANCE;

    public EmptyPayload() {
    }

    @Override
    public final Object zzg(int method, Object arg0, Object arg1) {
        // Method 4 reaches case 3 and returns a fresh instance; method 2 and out-of-range values
        // return null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return zzeh.zzS(DEFAULT_INSTANCE, "", null);
            case 3:
                return new EmptyPayload();
            case 4:
                return new EmptyPayloadBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        EmptyPayload foo = new EmptyPayload();
        DEFAULT_INSTANCE = foo;
        zzeh.zzV(EmptyPayload.class, foo);
    }
}
