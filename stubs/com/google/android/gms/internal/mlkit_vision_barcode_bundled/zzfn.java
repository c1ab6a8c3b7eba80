// Stand-in for the ML Kit barcode SDK's bundled protobuf-lite MessageLiteOrBuilder marker.
package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

public interface zzfn {
}
