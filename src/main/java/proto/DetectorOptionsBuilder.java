/*
 * Builder for DetectorOptions, created by DetectorOptions.zzg with the default instance and
 * handing it to zzeb.
 */
package proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeb;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeh;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfn;

public final class DetectorOptionsBuilder extends zzeb
        implements zzfn {
    public DetectorOptionsBuilder(zzeh defaultInstance) {
        super(defaultInstance);
    }
}
