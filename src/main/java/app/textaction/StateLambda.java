/*
 * Rebinds state through StateBinder.bindState whenever Compose invokes this with a Composer,
 * passing the captured state, density, provider and flags. The provider is handed on as a callback
 * and is not invoked here, so bindState decides when it is read.
 */
package app.textaction;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class StateLambda implements Function2 {
    public final t2.g_2 state;
    public final x2.j_2 density;
    public final Function0 provider;
    public final int flags;

    public StateLambda(t2.g_2 state, x2.j_2 density, Function0 provider, int flags) {
        this.state = state;
        this.density = density;
        this.provider = provider;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object builder, Object value) {
        Composer composer = (Composer) builder;
        ((Integer) value).intValue();
        // The lowest bit is always set before RecomposeScopeImplKt.updateChangedFlags. For example, flags 2 becomes 3. The Integer
        // argument is only checked by unboxing.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        // Arguments go to bindState in the order state, density, provider, composer, changed
        // flags, taken straight from the captured fields.
        StateBinder.bindState(state, density, provider, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
