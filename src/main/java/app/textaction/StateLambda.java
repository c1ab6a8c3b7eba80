package app.textaction;

import com.google.protobuf.r1_2;

import ex.i0_2;

import k3.o_2;

import ux.a_2;
import ux.p_2;

/**
 * Callback that reruns StateBinder.bindState with the captured state, density and provider.
 */
public final class StateLambda implements p_2 {
    public final t2.g_2 state;
    public final x2.j_2 density;
    public final a_2 provider;
    public final int flags;

    public StateLambda(t2.g_2 state, x2.j_2 density, a_2 provider, int flags) {
        this.state = state;
        this.density = density;
        this.provider = provider;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object builder, Object value) {
        o_2 composer = (o_2) builder;
        ((Integer) value).intValue();
        // The lowest bit is always set before r1_2.d. For example, flags 2 becomes 3. The Integer
        // argument is only checked by unboxing.
        int changedFlags = r1_2.d(flags | 1);
        StateBinder.bindState(state, density, provider, composer, changedFlags);
        return i0_2.a;
    }
}
