package app.compose3;

import androidx.media3.common.Player;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

/**
 * Recomposition callback that re-invokes PlayerSurfaceInternal with the captured player, modifier,
 * callback, content and fallback.
 */
public final class ComposeInvokerWithFallback implements Function2 {
    public final Player state;
    public final Modifier owner;
    public final Function1 callback;
    public final Function2 content;
    public final Function2 fallback;
    public final int $flag;

    public ComposeInvokerWithFallback(Player player, Modifier modifier, Function1 function1, Function2 function2, Function2 function22, int i) {
        this.state = player;
        this.owner = modifier;
        this.callback = function1;
        this.content = function2;
        this.fallback = function22;
        this.$flag = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A non-Composer first argument or a non-Integer second argument throws
        // ClassCastException.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // $flag is OR'd with 1 before RecomposeScopeImplKt.updateChangedFlags, so bit 0 is always set; a $flag of 6 passes 7.
        int set = RecomposeScopeImplKt.updateChangedFlags($flag | 1);
        Player player = state;
        Modifier modifier2 = owner;
        Function1 function1 = callback;
        Function2 function2 = content;
        Function2 function22 = fallback;
        PlayerSurfaceKt.PlayerSurfaceInternal(player, modifier2, function1, function2, function22, composer, set);
        return Unit.INSTANCE;
    }
}
