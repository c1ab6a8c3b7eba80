/*
 * Defines a message type carrying a bit field, a zzdf value, a zzhk reference and three scalar
 * settings, with zzg answering the same numbered requests as the other message types. A descriptor
 * array of six entries goes to zzS, and the static block registers a default instance built from
 * the initial values.
 */
package proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzdf;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeh;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfn;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzhk;

public final class DetectorOptions extends zzeh
        implements zzfn {
    private static final DetectorOptions DEFAULT_INSTANCE;
    /**
     * Starts at 0 in every new instance.
     */
    private int bitField0;
    private zzdf format = zzdf.zzb;
    /**
     * Not initialized, so a new instance holds null here.
     */
    private zzhk detector;
    /**
     * Initial values give every new instance, DEFAULT_INSTANCE included, mode 1, threshold 0.75
     * and enabled true rather than zero values.
     */
    private int mode = 1;
    private float threshold = 0.75f;
    private boolean enabled = true;

    public DetectorOptions() {
    }

    @Override
    public final Object zzg(int method, Object arg0, Object arg1) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objectsOne = {"", "", "", "", "", ""};
                return zzeh.zzS(DEFAULT_INSTANCE, "", objectsOne);
            case 3:
                return new DetectorOptions();
            case 4:
                return new DetectorOptionsBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        DetectorOptions foo = new DetectorOptions();
        DEFAULT_INSTANCE = foo;
        zzeh.zzV(DetectorOptions.class, foo);
    }
}
