/*
 * Holds a modifier and content for one SheetLayout call and repeats that call each time it is
 * invoked with a Composer, building the changed value from flags.
 */
package app.chip;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/**
 * Calls SheetLayout with the captured modifier and content. invoke ignores its second argument.
 */
public final class PairContentWrapper implements Function2 {
    public final Modifier modifier;
    public final ComposableLambdaImpl content;
    public final int flags;
    /**
     * Handed to SheetLayout unchanged, after the derived changed value.
     */
    public final int changedBits;

    public PairContentWrapper(Modifier modifier, ComposableLambdaImpl content, int flags, int changedBits) {
        this.modifier = modifier;
        this.content = content;
        this.flags = flags;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // flags | 1 sets the low bit before updateChangedFlags. For example, 0 becomes 1 and 3
        // stays 3.
        int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        // content is cast to a two-parameter function. A captured lambda of another shape throws
        // ClassCastException here.
        SheetLayoutKt.SheetLayout(
                this.modifier, (kotlin.jvm.functions.Function2) this.content, (Composer) composerArg,
                changed, this.changedBits);
        return Unit.INSTANCE;
    }
}
