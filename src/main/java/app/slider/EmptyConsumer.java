package app.slider;

import base.Unit;
import functions.Function1;

/**
 * Accepts any argument, including null, and always returns Unit.INSTANCE.
 */
public final class EmptyConsumer implements Function1 {
    @Override
    public final Object invoke(final Object o) {
        return Unit.INSTANCE;
    }
}
