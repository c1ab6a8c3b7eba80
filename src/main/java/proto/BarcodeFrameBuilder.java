/*
 * Builder for BarcodeFrame that passes the default instance it is given to zzeb.
 */
package proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeb;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeh;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfn;

public final class BarcodeFrameBuilder extends zzeb
        implements zzfn {
    public BarcodeFrameBuilder(zzeh defaultInstance) {
        super(defaultInstance);
    }
}
