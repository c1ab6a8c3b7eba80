// Stand-in for the ML Kit barcode SDK's bundled protobuf-lite message builder: keeps the default
// instance it builds from.
package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

public class zzeb {
    protected final zzeh defaultInstance;

    public zzeb(zzeh defaultInstance) {
        this.defaultInstance = defaultInstance;
    }
}
