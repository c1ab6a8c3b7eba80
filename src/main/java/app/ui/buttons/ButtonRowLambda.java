/*
 * Acts as the restart function for FabLayout. A recompose scope invokes it with a composer, and it
 * replays the modifier, content, both icon slots and spacing it captured. The changed mask
 * captured at construction describes those arguments, and the default mask is forwarded so
 * FabLayout treats the same parameters as defaulted each time.
 */
package app.ui.buttons;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

// Recomposes FabLayoutKt.FabLayout with the captured arguments.
public final class ButtonRowLambda implements Function2 {
    public final Modifier modifier;
    public final ComposableLambdaImpl content;
    public final Function2 leadingIcon;
    public final Function2 trailingIcon;
    public final float spacing;
    /**
     * The flags from the original call. They are stored unmodified, so each restart starts from
     * the same value.
     */
    public final int changedMask;
    /**
     * Forwarded verbatim on every restart and never adjusted here.
     */
    public final int defaultMask;

    /**
     * The changed argument is unboxed and otherwise ignored. changedMask gets bit 0 set before
     * RecomposeScopeImplKt.updateChangedFlags, so 4 becomes 5. It goes to FabLayout with the captured defaultMask.
     */
    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        int updatedChangedMask = RecomposeScopeImplKt.updateChangedFlags(this.changedMask | 1);
        // content is stored as ComposableLambdaImpl but FabLayout takes a Function2, so it is cast
        // at the call.
        FabLayoutKt.FabLayout(this.modifier, (Function2) this.content, this.leadingIcon, this.trailingIcon, this.spacing, composer, updatedChangedMask, this.defaultMask);
        return Unit.INSTANCE;
    }

    /**
     * All seven values are stored as given without checks, so a null passes straight through to
     * FabLayout.
     */
    public ButtonRowLambda(Modifier modifier, ComposableLambdaImpl content, Function2 leadingIcon, Function2 trailingIcon, float spacing, int changedMask, int defaultMask) {
        this.modifier = modifier;
        this.content = content;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.spacing = spacing;
        this.changedMask = changedMask;
        this.defaultMask = defaultMask;
    }
}
