package proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeb;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeh;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfn;

    public final class BarcodeEnvelopeBuilder extends zzeb
            implements zzfn {
        public BarcodeEnvelopeBuilder(zzeh defaultInstance) {
            super(defaultInstance);
        }
    }
