/*
 * Zero-argument callback whose kind picks the action: kind 0 runs the wrapped Function0, and any
 * other kind calls w(false) on an o_2 target.
 */
package app.debug.ui;

import kotlin.Unit;

import d4.o_2;

import kotlin.jvm.functions.Function0;

// Kotlin lambda class
public final class CallbackInvoker implements Function0 {
    public final int kind;
    /**
     * The runtime type must match kind, or the cast in invoke throws ClassCastException.
     */
    public final Object target;

    public CallbackInvoker(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                ((Function0) target).invoke();
                return Unit.INSTANCE;
            default:
                ((o_2) target).w(false);
                return Unit.INSTANCE;
        }
    }
}
