package agents.bag;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

/**
 * Does nothing and returns Unit.INSTANCE. It can fill a required callback slot.
 */
public final class EmptyAction implements Function0 {
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
