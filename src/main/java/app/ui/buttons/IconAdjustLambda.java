package app.ui.buttons;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

// Recomposes TopBarKt.BackNavigationIcon with the captured arguments and an updated changed mask
public final class IconAdjustLambda implements Function2 {
    public final Modifier modifier;
    public final int changedMask;
    public final int defaultMask;

    /**
     * changedArg is only type-checked. changedMask gets bit 0 set before RecomposeScopeImplKt.updateChangedFlags, so 0 becomes 1.
     * BackNavigationIcon takes the masks first and the modifier last.
     */
    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        int updatedChangedMask = RecomposeScopeImplKt.updateChangedFlags(this.changedMask | 1);
        TopBarKt.BackNavigationIcon(this.modifier, composer, updatedChangedMask, this.defaultMask);
        return Unit.INSTANCE;
    }

    public IconAdjustLambda(Modifier modifier, int changedMask, int defaultMask) {
        this.modifier = modifier;
        this.changedMask = changedMask;
        this.defaultMask = defaultMask;
    }
}
