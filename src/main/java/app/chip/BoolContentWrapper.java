package app.chip;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/**
 * Calls TooltipTrigger. The field named modifier holds a ComposableLambdaImpl and is passed first, and
 * the Modifier is modifier2.
 */
public final class BoolContentWrapper implements Function2 {
    public final ComposableLambdaImpl modifier;
    public final boolean enabled;
    public final Modifier modifier2;
    public final Function1 callback;
    public final ComposableLambdaImpl shape;
    public final int flags;
    public final int changedBits;

    public BoolContentWrapper(
            ComposableLambdaImpl composableLambda, boolean bl,
            Modifier modifier2, Function1 function1, ComposableLambdaImpl composableLambda2,
            int flags, int changed) {
        this.modifier = composableLambda;
        this.enabled = bl;
        this.modifier2 = modifier2;
        this.callback = function1;
        this.shape = composableLambda2;
        this.flags = flags;
        this.changedBits = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // flags gets its low bit set before RecomposeScopeImplKt.updateChangedFlags. changedBits passes through unchanged as the
        // last argument.
        int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        TooltipComponents.TooltipTrigger(
                (Function2) this.modifier, this.enabled, this.modifier2, this.callback,
                (Function2) this.shape, (Composer) obj, changed, this.changedBits);
        return Unit.INSTANCE;
    }
}
