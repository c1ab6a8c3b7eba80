package pricefilter;

import com.google.protobuf.r1_2;

import ay.SizeValue;

import ay.SpacingValue;

import k3.Composer;

import ux.Function1;

import ux.Function2;

import ex.Unit;

/**
 * Re-invokes PriceSlider with the captured arguments.
 */
public final class SpacedLayoutLambda implements Function2 {
    public final int changed;
    public final Function1 firstListener;
    public final Function1 secondListener;
    public final SizeValue range;
    public final SpacingValue spacing;

    public SpacedLayoutLambda(SpacingValue spacingValue, SizeValue sizeValue, Function1 function1, Function1 function12, int i) {
        this.spacing = spacingValue;
        this.range = sizeValue;
        this.firstListener = function1;
        this.secondListener = function12;
        this.changed = i;
    }

    @Override // ux.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 0 is forced on the captured flags. For example, 0 becomes 1.
        PriceFilterKt.PriceSlider(this.spacing, this.range, this.firstListener, this.secondListener, composer, r1_2.d(this.changed | 1));
        return Unit.INSTANCE;
    }
}
