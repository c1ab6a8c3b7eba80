/*
 * Adapts DisplayFeatureMappersKt.mapTwo into a Function1, casting each input to
 * SidecarDisplayFeature before mapping it.
 */
package windowlayout;

import androidx.window.sidecar.SidecarDisplayFeature;

import kotlin.jvm.functions.Function1;

public final class SidecarFeatureMapperTwo implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return DisplayFeatureMappersKt.mapTwo((SidecarDisplayFeature) obj);
    }
}
