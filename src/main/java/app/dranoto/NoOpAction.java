package app.dranoto;

import ux.Function0;

import ex.Unit;

/**
 * Callback that does nothing. It always returns Unit.
 */
public final class NoOpAction implements Function0 {
    @Override // ux.Function0
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
