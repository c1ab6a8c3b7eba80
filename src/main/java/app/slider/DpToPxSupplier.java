package app.slider;

import kotlin.jvm.functions.Function0;
import units.Density;

/**
 * Function0 that returns density.toPx(loadingState). The conversion is done again on every call,
 * and the float result is boxed on return.
 */
public final class DpToPxSupplier implements Function0 {

    public final Density density;
    public final float loadingState;

    public DpToPxSupplier(float loadingState, Density density) {
        this.density = density;
        this.loadingState = loadingState;
    }

    @Override
    public final Object invoke() {
        return density.toPx(loadingState);
    }
}
