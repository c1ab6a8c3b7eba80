/*
 * Captures the arguments of a PlayerSurfaceKt.PlayerSurfaceInternal call and reissues that call
 * whenever invoked with a Composer and an Integer. The Integer's value is unboxed and ignored.
 * Only the stored changed bits, adjusted through RecomposeScopeImplKt.updateChangedFlags, reach
 * the call, together with the captured Player, Modifier, factory and the two Function2 actions in
 * that order.
 */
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
 * factory, setAction and clearAction.
 */
public final class ComposeInvokerWithFallback implements Function2 {
    public final Player player;
    public final Modifier modifier;
    public final Function1 factory;
    public final Function2 setAction;
    public final Function2 clearAction;
    /**
     * This is separate from the Integer passed to invoke, which never reaches
     * PlayerSurfaceInternal.
     */
    public final int changed;

    public ComposeInvokerWithFallback(Player player, Modifier modifier, Function1 factory, Function2 setAction, Function2 clearAction, int changed) {
        this.player = player;
        this.modifier = modifier;
        this.factory = factory;
        this.setAction = setAction;
        this.clearAction = clearAction;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // changed is OR'd with 1 before RecomposeScopeImplKt.updateChangedFlags, so bit 0 is always set; a changed of 6 passes 7.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // Here changed is the local variable that shadows the field, not this.changed.
        PlayerSurfaceKt.PlayerSurfaceInternal(player, modifier, factory, setAction, clearAction, composer, changed);
        return Unit.INSTANCE;
    }
}
