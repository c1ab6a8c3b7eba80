package app.favourites4;

import core.Unit;
import functions.Function0;

/**
 * A no-op action that always returns Unit.
 */
public final class EmptyAction implements Function0 {
    @Override // functions.Function0
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
