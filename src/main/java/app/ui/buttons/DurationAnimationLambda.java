package app.ui.buttons;

import app.consent.CyvoTraKt;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

// Recomposes CyvoTraKt.AppHeaderIcon with the captured arguments.
public final class DurationAnimationLambda implements Function2 {
    public final long color;
    public final Modifier modifier;
    public final int changedMask;

    /**
     * The changed argument is discarded. changedMask gets bit 0 set before RecomposeScopeImplKt.updateChangedFlags, so 0 becomes 1.
     * AppHeaderIcon takes the mask first and the modifier last.
     */
    @Override
    public Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        ((Integer) changed).intValue();
        int updatedChangedMask = RecomposeScopeImplKt.updateChangedFlags(this.changedMask | 1);
        CyvoTraKt.AppHeaderIcon(updatedChangedMask, this.color, composer2, this.modifier);
        return Unit.INSTANCE;
    }

    public DurationAnimationLambda(int changedMask, long color, Modifier modifier) {
        this.color = color;
        this.modifier = modifier;
        this.changedMask = changedMask;
    }
}
