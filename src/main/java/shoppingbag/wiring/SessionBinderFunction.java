/*
 * Ignores its argument, calls a on the captured h.b_2 with the captured n_2, and returns a k_2$b
 * holding both; the call runs on every invoke.
 */
package shoppingbag.wiring;

import g.k_2$b;
import shoppingbag.wiring.n_2;
import kotlin.jvm.functions.Function1;

public final class SessionBinderFunction implements Function1 {
    public final h.b_2 $core;
    public final n_2 $session;

    public SessionBinderFunction(h.b_2 core, n_2 session) {
        this.$core = core;
        this.$session = session;
    }

    @Override
    public final Object invoke(Object obj) {
        this.$core.a(this.$session);
        return new k_2$b(this.$core, this.$session);
    }
}
