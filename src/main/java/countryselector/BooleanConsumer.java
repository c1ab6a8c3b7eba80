package countryselector;

import ex.i0_2;

/**
 * Unboxing still throws NullPointerException on null and ClassCastException on a non-Boolean.
 */
public final class BooleanConsumer implements ux.l_2 {
    // Accepts the value and does nothing with it
    @Override
    public final Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        return i0_2.a;
    }
}
