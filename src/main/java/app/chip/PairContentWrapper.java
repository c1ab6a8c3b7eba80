package app.chip;

import com.google.protobuf.r1_2;
import kotlin.jvm.functions.Function2;
import lambdas.ComposableLambda;
import kotlin.Unit;
import runtime.Composer;
import ui.Modifier2;

/**
 * Calls SheetLayout with the captured modifier and shape. invoke ignores its second argument.
 */
public final class PairContentWrapper implements Function2 {
    public final Modifier2 modifier;
    public final ComposableLambda shape;
    public final int flags;
    public final int changedBits;

    public PairContentWrapper(Modifier2 modifier, ComposableLambda shape, int flags, int changedBits) {
        this.modifier = modifier;
        this.shape = shape;
        this.flags = flags;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // flags gets its low bit set, and changedBits passes unchanged.
        int changed = r1_2.d(flags | 1);
        SheetLayoutKt.SheetLayout(
                this.modifier, this.shape, (Composer) obj,
                changed, this.changedBits);
        return Unit.INSTANCE;
    }
}
