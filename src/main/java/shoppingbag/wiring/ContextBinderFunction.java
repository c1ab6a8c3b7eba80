/*
 * A one-argument function that ignores its argument, calls a on the captured h.b_2 with the
 * captured o_2, and then returns a d0_2 built from both; the call repeats on every invoke, before
 * the result is created.
 */
package shoppingbag.wiring;

import shoppingbag.wiring.d0_2;
import shoppingbag.wiring.o_2;
import kotlin.jvm.functions.Function1;

public final class ContextBinderFunction implements Function1 {
    public final h.b_2 $serviceProvider;
    public final o_2 $state;

    public ContextBinderFunction(h.b_2 serviceProvider, o_2 state) {
        this.$serviceProvider = serviceProvider;
        this.$state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        h.b_2 serviceProvider = this.$serviceProvider;
        o_2 state = this.$state;
        serviceProvider.a(state);
        return new d0_2(serviceProvider, state);
    }
}
