package app.compose3;

import androidx.media3.common.Player;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

/**
 * Recomposition callback that re-invokes PlayerSurface with the captured player, modifier and
 * surface type.
 */
public final class ComposeInvoker implements Function2 {
    public final Player player;
    public final Modifier modifier;
    public final int surfaceType;

    public ComposeInvoker(Player player, Modifier modifier, int surfaceType, int changed) {
        this.player = player;
        this.modifier = modifier;
        this.surfaceType = surfaceType;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The argument to RecomposeScopeImplKt.updateChangedFlags is the constant 1 here; surfaceType goes to PlayerSurface itself.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        PlayerSurfaceKt.PlayerSurface(player, modifier, surfaceType, composer, changed);
        return Unit.INSTANCE;
    }
}
