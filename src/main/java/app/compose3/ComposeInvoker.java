package app.compose3;

import androidx.media3.common.Player;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

/**
 * Recomposition callback that re-invokes PlayerSurface with the captured player, modifier and
 * flag.
 */
public final class ComposeInvoker implements Function2 {
    public final Player state;
    public final Modifier owner;
    public final int $flag;

    public ComposeInvoker(Player player, Modifier modifier, int i, int unused) {
        this.state = player;
        this.owner = modifier;
        this.$flag = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The argument to RecomposeScopeImplKt.updateChangedFlags is the constant 1 here; $flag goes to PlayerSurface itself.
        int set = RecomposeScopeImplKt.updateChangedFlags(1);
        Player player = state;
        Modifier modifier2 = owner;
        PlayerSurfaceKt.PlayerSurface(player, modifier2, $flag, composer, set);
        return Unit.INSTANCE;
    }
}
