package app.chip;

import functions.Function0;
import lang.Unit;

/**
 * Does nothing and returns Unit. It can be used wherever a Function0 is required.
 */
public final class NoOpAction implements Function0 {
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
