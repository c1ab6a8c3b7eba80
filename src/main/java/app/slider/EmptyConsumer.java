/*
 * Accepts any one argument, including null, does nothing with it, and returns Unit.
 */
package app.slider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EmptyConsumer implements Function1 {
    @Override
    public final Object invoke(final Object o) {
        return Unit.INSTANCE;
    }
}
