/*
 * A one-argument callback whose behaviour depends on mode. Mode 0 takes an IntSize and writes its
 * high 32 bits, as an int, into a CarouselState target. Any other mode passes a Boolean argument
 * on to a Function1 target.
 */
package app.slider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FloatSetterAction implements Function1 {
    public final int mode;
    public final Object target;

    public FloatSetterAction(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        long packed;
        switch (this.mode) {
            case 0:
                packed = ((v5.IntSize) obj).packed;
                ((k3.CarouselState) this.target).setInt((int) (packed >> 32));
                return Unit.INSTANCE;
            default:
                Function1 nextAction = (Function1) this.target;
                // getClass throws NullPointerException on a null argument before the target runs.
                obj.getClass();
                nextAction.invoke((Boolean) obj);
                return Unit.INSTANCE;
        }
    }
}
