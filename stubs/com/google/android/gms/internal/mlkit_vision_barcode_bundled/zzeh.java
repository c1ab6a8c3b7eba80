// Stand-in for the ML Kit barcode SDK's bundled protobuf-lite message base (play-services-mlkit-
// barcode-scanning is not served here): only the members that proto/* calls.
package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class zzeh {
    private static final Map<Class<?>, zzeh> DEFAULT_INSTANCES = new ConcurrentHashMap<>();

    /** The message's dynamic method: 1 = initialized flag, 3 = message info, 4 = new instance, 5 = builder, 6 = default. */
    public abstract Object zzg(int method, Object arg0, Object arg1);

    /** An empty repeated field. */
    public static zzeo zzP() {
        return new zzeo();
    }

    /** The message info: the schema string with the field objects it names. */
    public static Object zzS(zzeh defaultInstance, String info, Object[] objects) {
        return new Object[] {defaultInstance, info, objects};
    }

    /** Registers the default instance of a message class. */
    public static void zzV(Class<?> type, zzeh defaultInstance) {
        DEFAULT_INSTANCES.put(type, defaultInstance);
    }
}
