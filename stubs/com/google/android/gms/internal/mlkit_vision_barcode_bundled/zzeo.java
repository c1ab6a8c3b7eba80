// Stand-in for the ML Kit barcode SDK's bundled protobuf-lite repeated field (ProtobufList).
package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

import java.util.ArrayList;

public class zzeo<E> extends ArrayList<E> {
}
