/*
 * Captures every argument of FieldValue.display so the call can be replayed as a composable
 * callback taking a Composer and an Integer. invoke throws if the Integer is null but otherwise
 * ignores it. It derives changed flags from the stored flags and forwards the seven stored values
 * in constructor order, followed by the composer and the flags. All fields are final, so each
 * invocation replays the same arguments.
 */
package app.di3;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

public final class NavDisplayContent implements kotlin.jvm.functions.Function2 {
    public final bb.o_2 entries;
    public final eb.o_2 entryDecorators;
    public final androidx.compose.ui.Modifier transitionSpec;
    public final androidx.compose.ui.Alignment sizeTransform;
    public final kotlin.jvm.functions.Function1 enterTransition;
    public final kotlin.jvm.functions.Function1 exitTransition;
    public final kotlin.jvm.functions.Function2 popTransition;
    /**
     * These are the caller's changed-flag bits, read on every invoke and never modified.
     */
    public final int flags;


    public NavDisplayContent(bb.o_2 entries, eb.o_2 entryDecorators,
            androidx.compose.ui.Modifier transitionSpec, androidx.compose.ui.Alignment sizeTransform,
            kotlin.jvm.functions.Function1 enterTransition, kotlin.jvm.functions.Function1 exitTransition, kotlin.jvm.functions.Function2 popTransition,
            int flags) {
        this.entries = entries;
        this.entryDecorators = entryDecorators;
        this.transitionSpec = transitionSpec;
        this.sizeTransform = sizeTransform;
        this.enterTransition = enterTransition;
        this.exitTransition = exitTransition;
        this.popTransition = popTransition;
        this.flags = flags;
    }


    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The lowest bit is always set before RecomposeScopeImplKt.updateChangedFlags; for example flags 6 becomes 7.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);

        eb.o_2 entryDecorators = this.entryDecorators;
        kotlin.jvm.functions.Function1 exitTransition = this.exitTransition;
        kotlin.jvm.functions.Function2 popTransition = this.popTransition;
        // Argument order must match FieldValue.display. enterTransition and exitTransition are
        // both Function1, so swapping them would still compile but pass each transition into the
        // wrong slot.
        FieldValue.display(entries, entryDecorators,
                transitionSpec, sizeTransform, enterTransition,
                exitTransition, popTransition, composer, flags);
        return Unit.INSTANCE;
    }
}
