/*
 * Calls the wrapped no-argument function once and returns Unit, whatever value kind holds.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class SequenceAction implements Function0{
    public final int kind;

    public final Function0 inner;

    public SequenceAction(int kind, Function0 inner) {
        super();
        this.kind = kind;
        this.inner = inner;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        // Both branches behave the same, so kind never changes the outcome, and inner's own result
        // is discarded.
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
