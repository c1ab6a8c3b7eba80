/*
 * Captures the arguments of one SheetLayoutImpl call, including the screen-size and orientation
 * booleans, and repeats that call each time it is invoked with a Composer. Unlike
 * AnimatedContentWrapper and PairContentWrapper, it holds a single flags value and no changedBits.
 * SheetLayoutImpl therefore receives just one changed argument.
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
 * Calls SheetLayoutImpl with the nine captured values in field order.
 */
public final class FlagsContentWrapper implements Function2 {
    public final Modifier modifier;
    /**
     * isLargeScreen and isLandscape are final and fixed at construction. Reflecting a different
     * screen or orientation takes a new wrapper.
     */
    public final boolean isLargeScreen;
    public final boolean isLandscape;
    public final ComposableLambdaImpl sheetContent;
    public final long backgroundColor;
    public final Function0 onDismiss;
    public final ComposableLambdaImpl content;
    public final boolean showDragHandle;
    public final boolean forceBottomSheet;
    /**
     * Source of SheetLayoutImpl's changed argument once its low bit is set.
     */
    public final int flags;

    public FlagsContentWrapper(Modifier modifier, boolean isLargeScreen, boolean isLandscape,
                               ComposableLambdaImpl sheetContent, long backgroundColor, Function0 onDismiss,
                               ComposableLambdaImpl content, boolean showDragHandle, boolean forceBottomSheet, int flags) {
        this.modifier = modifier;
        this.isLargeScreen = isLargeScreen;
        this.isLandscape = isLandscape;
        this.sheetContent = sheetContent;
        this.backgroundColor = backgroundColor;
        this.onDismiss = onDismiss;
        this.content = content;
        this.showDragHandle = showDragHandle;
        this.forceBottomSheet = forceBottomSheet;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // flags | 1 sets the low bit before updateChangedFlags derives the changed value. For
        // example, 8 becomes 9 and 9 stays 9.
        int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        // The arguments follow constructor order, with the composer and the changed value
        // appended. content is cast to a six-parameter function and sheetContent to a
        // two-parameter one.
        SheetLayoutKt.SheetLayoutImpl(this.modifier, this.isLargeScreen, this.isLandscape,
                (Function2) this.sheetContent, this.backgroundColor, this.onDismiss, (kotlin.jvm.functions.Function6) this.content,
                this.showDragHandle, this.forceBottomSheet, (Composer) composerArg, changed);
        return Unit.INSTANCE;
    }
}
