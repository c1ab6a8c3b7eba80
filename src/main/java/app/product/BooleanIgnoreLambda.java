/*
 * Accepts a Boolean, discards it and returns Unit.
 */
package app.product;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// No-op Boolean lambda: Boolean -> Unit
public final class BooleanIgnoreLambda implements Function1 {
    @Override
    public final Object invoke(Object value) {
        ((Boolean) value).booleanValue();
        return Unit.INSTANCE;
    }
}
