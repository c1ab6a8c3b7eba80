/*
 * Runs the wrapped no-argument function once per call and returns Unit.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ChainedAction implements Function0{
    public final int kind;

    public final Function0 inner;

    public ChainedAction(int kind, Function0 inner) {
    this.kind = kind;
    this.inner = inner;
    }

    @Override
    public final Object invoke() {
    int kind = this.kind;
    // Every kind value, zero or not, takes the same path: inner runs once and its own result is
    // dropped.
    switch (kind) {
    case 0: {
        this.inner.invoke();
        return Unit.INSTANCE;
    }
    default: {
        this.inner.invoke();
        return Unit.INSTANCE;
    }
    }
    }
}
