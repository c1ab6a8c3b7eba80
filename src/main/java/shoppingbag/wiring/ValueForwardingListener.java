package shoppingbag.wiring;

import k3.y1_2;
import kotlin.jvm.functions.Function1;

/**
 * Fetches the delegate's current Function1 on each call instead of keeping the first one.
 */
public final class ValueForwardingListener implements j.b_2 {
    public final y1_2 $value$delegate;

    public ValueForwardingListener(y1_2 valueDelegate) {
        this.$value$delegate = valueDelegate;
    }

    @Override
    public final void a(Object obj) {
        ((Function1) this.$value$delegate.getValue()).invoke(obj);
    }
}
