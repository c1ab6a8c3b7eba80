/*
 * Passes each received value to the function currently held in the MutableState, reading the state
 * on every call, so a replaced function takes effect at once.
 */
package shoppingbag.wiring;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function1;

public final class ValueForwardingListener implements j.b_2 {
    public final MutableState $value$delegate;

    public ValueForwardingListener(MutableState valueDelegate) {
        this.$value$delegate = valueDelegate;
    }

    @Override
    public final void a(Object obj) {
        ((Function1) this.$value$delegate.getValue()).invoke(obj);
    }
}
