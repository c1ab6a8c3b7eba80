/*
 * A zero-argument callback that does nothing and returns Unit, for any place a Function0 is
 * required.
 */
package app.dranoto;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class NoOpAction implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
