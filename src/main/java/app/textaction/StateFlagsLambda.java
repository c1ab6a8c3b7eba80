/*
 * Forwards each Compose call to StateBinder.bindStateFlags with the captured state and owner and
 * the current Composer. The second argument must unbox as an Integer, but its value is not used.
 */
package app.textaction;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class StateFlagsLambda implements Function2 {
    public final t2.g_2 state;
    public final t2.c_2 owner;

    public StateFlagsLambda(t2.g_2 state, t2.c_2 owner, int flags) {
        this.state = state;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object builder, Object value) {
        Composer $composer = (Composer) builder;
        ((Integer) value).getClass();
        // RecomposeScopeImplKt.updateChangedFlags always receives the constant 1 here.
        int $dirty = RecomposeScopeImplKt.updateChangedFlags(1);
        // state and owner pass through unchanged, along with the changed flags built from the
        // fixed value.
        StateBinder.bindStateFlags(state, owner, $composer, $dirty);
        return Unit.INSTANCE;
    }
}
