package app.slider;

import units.Density;
import kotlin.jvm.functions.Function0;

/**
 * Supplier that converts the stored dp amount to pixels with the captured Density. The conversion
 * runs on each invoke, not once at construction.
 */
public final class DpToPxProvider implements Function0 {

    public final Density state;
    public final float supplier;

    public DpToPxProvider(float supplier, Density density) {
        this.state = density;
        this.supplier = supplier;
    }

    @Override
    public final Object invoke() {
        return state.toPx(supplier);
    }
}
