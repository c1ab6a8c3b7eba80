/*
 * Accepts an Integer, ignores it and returns Unit; a null or non-Integer argument throws when it
 * is cast or unboxed.
 */
package app.plp;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class NoOpIntConsumer implements Function1 {
    @Override
    public final Object invoke(Object arg) {
        ((Integer) arg).intValue();
        return Unit.INSTANCE;
    }
}
