/*
 * Ignores its single argument, which may be null, and returns Unit with no side effect.
 */
package app.slider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EmptyResultHandler implements Function1 {
    @Override
    public final Object invoke(final Object o) {
        return Unit.INSTANCE;
    }
}
