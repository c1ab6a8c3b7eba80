package app.textaction;

import ux.a_2;

public final class DurationLambda implements a_2 {
    public final x2.j_2 density;
    public final a_2 lengthSource;

    public DurationLambda(x2.j_2 density, a_2 lengthSource) {
        this.density = density;
        this.lengthSource = lengthSource;
    }

    @Override
    public final Object invoke() {
        // The length is read on every call, so later values from lengthSource are used. A value
        // that is not a w4.z_2 fails the cast.
        w4.z_2 length = (w4.z_2) lengthSource.invoke();
        long packedFloats = gv.b_2.d(density.I1(length));
        return new v5.k_2(packedFloats);
    }
}
