/*
 * Zero-argument callback that runs the wrapped Function0 and returns Unit; both branches of the
 * kind switch do the same thing, so kind does not change the result.
 */
package app.debug.ui;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class InvokeDelegate implements Function0 {
    public final Function0 action;
    public final int kind;

    public InvokeDelegate(int kind, Function0 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                this.action.invoke();
                return Unit.INSTANCE;
            default:
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }
}
