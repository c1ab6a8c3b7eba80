/*
 * Casts its argument to e8.t_2, calls f on the captured o_2 with the captured boolean, and then
 * returns a c0_2 built from that argument and the o_2; an argument of another type fails before f
 * is called.
 */
package shoppingbag.wiring;

import shoppingbag.wiring.c0_2;
import shoppingbag.wiring.o_2;
import kotlin.jvm.functions.Function1;

public final class ToggleRouteFunction implements Function1 {
    public final o_2 $event;
    public final boolean $shouldHighlight;

    public ToggleRouteFunction(o_2 event, boolean shouldHighlight) {
        this.$event = event;
        this.$shouldHighlight = shouldHighlight;
    }

    @Override
    public final Object invoke(Object obj) {
        e8.t_2 effectKey = (e8.t_2) obj;
        o_2 event = this.$event;
        event.f(this.$shouldHighlight);
        return new c0_2(effectKey, event);
    }
}
