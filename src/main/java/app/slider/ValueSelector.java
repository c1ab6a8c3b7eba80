/*
 * A one-argument function with two modes. Mode 0 casts its argument to SliderPhase and always
 * returns true. Any other mode returns the value field of a Coord argument.
 */
package app.slider;

import kotlin.jvm.functions.Function1;

public final class ValueSelector implements Function1 {
    public final int mode;

    public ValueSelector(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object obj) {
        int mode = this.mode;
        if (mode == 0) {
            SliderPhase evt = (SliderPhase) obj;
            float containerVal = ScaleMath.threshold;
            return Boolean.TRUE;
        } else {
            pricing.local.Coord pt = (pricing.local.Coord) obj;
            return pt.value;
        }
    }
}
