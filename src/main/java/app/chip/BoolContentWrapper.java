/*
 * Stores the arguments of one TooltipTrigger call and repeats that call each time it is invoked
 * with a Composer. The incoming second argument is replaced by a changed value derived from flags.
 */
package app.chip;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/**
 * Calls TooltipTrigger.
 */
public final class BoolContentWrapper implements Function2 {
    public final ComposableLambdaImpl tooltip;
    public final boolean enabled;
    public final Modifier modifier;
    public final Function1 onVisibilityChange;
    public final ComposableLambdaImpl content;
    /**
     * Turned into the changed argument after its low bit is set, so 4 becomes 5 and 5 stays 5.
     */
    public final int flags;
    public final int changedBits;

    public BoolContentWrapper(
            ComposableLambdaImpl tooltip, boolean enabled,
            Modifier modifier, Function1 onVisibilityChange, ComposableLambdaImpl content,
            int flags, int changedBits) {
        this.tooltip = tooltip;
        this.enabled = enabled;
        this.modifier = modifier;
        this.onVisibilityChange = onVisibilityChange;
        this.content = content;
        this.flags = flags;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // flags gets its low bit set before RecomposeScopeImplKt.updateChangedFlags. changedBits passes through unchanged as the
        // last argument.
        int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        // Both ComposableLambdaImpl fields are cast to Function2 here. A value that is not a
        // Function2 throws ClassCastException before TooltipTrigger runs. The Composer is taken
        // from invoke's first argument.
        TooltipComponents.TooltipTrigger(
                (Function2) this.tooltip, this.enabled, this.modifier, this.onVisibilityChange,
                (Function2) this.content, (Composer) composerArg, changed, this.changedBits);
        return Unit.INSTANCE;
    }
}
