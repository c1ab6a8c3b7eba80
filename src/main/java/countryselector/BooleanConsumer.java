package countryselector;

import kotlin.Unit;

/**
 * Unboxing still throws NullPointerException on null and ClassCastException on a non-Boolean.
 */
public final class BooleanConsumer implements kotlin.jvm.functions.Function1 {
    // Accepts the value and does nothing with it
    @Override
    public final Object invoke(Object value) {
        ((Boolean) value).booleanValue();
        return Unit.INSTANCE;
    }
}
