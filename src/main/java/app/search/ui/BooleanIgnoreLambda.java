/*
 * Callback that casts its argument to Boolean, unboxes it, discards the result and returns Unit.
 */
package app.search.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BooleanIgnoreLambda implements Function1 {
    @Override
    public final Object invoke(Object value) {
        ((Boolean) value).booleanValue();
        return Unit.INSTANCE;
    }
}
