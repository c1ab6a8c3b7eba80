package app.chip;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/**
 * Calls SheetLayout with the captured modifier and shape. invoke ignores its second argument.
 */
public final class PairContentWrapper implements Function2 {
    public final Modifier modifier;
    public final ComposableLambdaImpl shape;
    public final int flags;
    public final int changedBits;

    public PairContentWrapper(Modifier modifier, ComposableLambdaImpl shape, int flags, int changedBits) {
        this.modifier = modifier;
        this.shape = shape;
        this.flags = flags;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // flags gets its low bit set, and changedBits passes unchanged.
        int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        SheetLayoutKt.SheetLayout(
                this.modifier, (kotlin.jvm.functions.Function2) this.shape, (Composer) obj,
                changed, this.changedBits);
        return Unit.INSTANCE;
    }
}
