// Stand-in for an ML Kit barcode SDK bundled protobuf-lite message type that proto/DetectorOptions
// holds as a field.
package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

public final class zzhk {
}
