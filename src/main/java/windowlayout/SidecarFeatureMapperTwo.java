package windowlayout;

import androidx.window.sidecar.SidecarDisplayFeature;

import ux.l_2;

/**
 * Adapter that casts its argument, so anything other than a SidecarDisplayFeature throws
 * ClassCastException.
 */
public final class SidecarFeatureMapperTwo implements l_2 {
    @Override
    public final Object invoke(Object obj) {
        return DisplayFeatureMappersKt.mapTwo((SidecarDisplayFeature) obj);
    }
}
