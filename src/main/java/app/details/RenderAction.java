/*
 * A function taking a Composer and an int that calls NetworkDetailScreenKt.ShowDetailScaffold
 * again with two callbacks, a modifier and the details view model.
 */
package app.details;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

public final class RenderAction implements Function2 {
    public final Function0 first;
    public final Function0 second;
    public final Modifier scope;
    public final NetworkRequestDetailsViewModel state;

    public RenderAction(final Function0 function0, final Function0 function2, final Modifier scope, final NetworkRequestDetailsViewModel state, int n) {
        this.first = function0;
        this.second = function2;
        this.scope = scope;
        this.state = state;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        final Composer composer = (Composer)o;
        ((Number)o2).intValue();
        o2 = RecomposeScopeImplKt.updateChangedFlags(1);
        // The view model itself is passed, not a state snapshot, so the scaffold reads whatever
        // state holds when it recomposes; the flags come from updateChangedFlags(1).
        NetworkDetailScreenKt.ShowDetailScaffold(this.first, this.second, this.scope, this.state, composer, (int)o2);
        return Unit.INSTANCE;
    }
}
