/*
 * On every call, reads the current value from lengthSource, passes it through density.I1 and
 * gv.b_2.d, and returns the resulting long boxed by v5.k_2.box. A changed length is therefore
 * picked up on every call.
 */
package app.textaction;

import kotlin.jvm.functions.Function0;

public final class DurationLambda implements Function0 {
    public final x2.j_2 density;
    public final Function0 lengthSource;

    public DurationLambda(x2.j_2 density, Function0 lengthSource) {
        this.density = density;
        this.lengthSource = lengthSource;
    }

    @Override
    public final Object invoke() {
        w4.z_2 length = (w4.z_2) lengthSource.invoke();
        long packedFloats = gv.b_2.d(density.I1(length));
        return v5.k_2.box(packedFloats);
    }
}
