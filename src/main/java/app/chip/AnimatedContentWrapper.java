/*
 * Holds the arguments for one SheetLayoutWithOptions call and repeats that call each time it is
 * invoked with a Composer. The Composer comes from the first argument. The changed value is
 * rebuilt from flags rather than taken from the second argument.
 */
package app.chip;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/**
 * Calls SheetLayoutWithOptions with the seven captured values in field order.
 */
public final class AnimatedContentWrapper implements Function2 {
    public final Modifier modifier;
    public final Function0 onDismiss;
    public final ComposableLambdaImpl sheetContent;
    public final long backgroundColor;
    public final boolean showDragHandle;
    public final boolean forceBottomSheet;
    public final ComposableLambdaImpl content;
    /**
     * Source of the changed argument once its low bit is set.
     */
    public final int flags;
    /**
     * Passed through unchanged as the final argument of SheetLayoutWithOptions.
     */
    public final int changedBits;

    public AnimatedContentWrapper(Modifier modifier, Function0 onDismiss, ComposableLambdaImpl sheetContent,
                                  long backgroundColor, boolean showDragHandle, boolean forceBottomSheet, ComposableLambdaImpl content, int flags, int changedBits) {
        this.modifier = modifier;
        this.onDismiss = onDismiss;
        this.sheetContent = sheetContent;
        this.backgroundColor = backgroundColor;
        this.showDragHandle = showDragHandle;
        this.forceBottomSheet = forceBottomSheet;
        this.content = content;
        this.flags = flags;
        this.changedBits = changedBits;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        // Setting the low bit before updateChangedFlags turns 0 into 1 and 6 into 7, and leaves
        // odd values as they are. It is the bit that the shouldExecute checks in this package read
        // as changed & 1.
        int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        // content is cast to a six-parameter function and sheetContent to a two-parameter one. A
        // captured value of another shape fails with ClassCastException here.
        SheetLayoutKt.SheetLayoutWithOptions(modifier, onDismiss, (Function2) sheetContent, backgroundColor,
                showDragHandle, forceBottomSheet, (kotlin.jvm.functions.Function6) content, (Composer) composerArg, changed, this.changedBits);
        return Unit.INSTANCE;
    }
}
