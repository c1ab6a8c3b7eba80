// Stand-in for the ML Kit barcode SDK's bundled protobuf-lite ByteString: zzb is the empty value.
package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

public final class zzdf {
    public static final zzdf zzb = new zzdf(new byte[0]);

    private final byte[] bytes;

    private zzdf(byte[] bytes) {
        this.bytes = bytes;
    }

    public int size() {
        return bytes.length;
    }
}
