package app.ui.buttons;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

import androidx.compose.ui.Modifier;

// Recomposes TopAppBarKt.TopAppBar(modifier, onClick, actions, logo, containerColor, contentColor, composer, mask1, mask2)
public final class IconLabelLambda implements Function2 {
    public final Modifier modifier;
    public final Function0 onClick;
    public final Function3 actions;
    public final Function4 logo;
    public final long containerColor;
    public final long contentColor;
    public final int changedMask;
    public final int defaultMask;

    /**
     * The changed argument is discarded after a type check. changedMask gets bit 0 set before
     * RecomposeScopeImplKt.updateChangedFlags, so 2 becomes 3. The two color longs follow the logo, container color first.
     */
    @Override
    public Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        ((Integer) changed).intValue();
        int updatedChangedMask = RecomposeScopeImplKt.updateChangedFlags(this.changedMask | 1);
        TopAppBarKt.TopAppBar(this.modifier, this.onClick, this.actions, this.logo, this.containerColor, this.contentColor, composer2, updatedChangedMask, this.defaultMask);
        return Unit.INSTANCE;
    }

    /**
     * actions is a three-argument function and logo a four-argument one. Both are stored without
     * checks.
     */
    public IconLabelLambda(Modifier modifier, Function0 onClick, Function3 actions, Function4 logo, long containerColor, long contentColor, int changedMask, int defaultMask) {
        this.modifier = modifier;
        this.onClick = onClick;
        this.actions = actions;
        this.logo = logo;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.changedMask = changedMask;
        this.defaultMask = defaultMask;
    }
}
