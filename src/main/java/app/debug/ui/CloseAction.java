/*
 * Zero-argument action chosen by kind: kind 0 forwards to a wrapped Function0, and any other kind
 * closes a DebugConsoleViewModel; both return Unit.
 */
package app.debug.ui;

import app.debugconsole.DebugConsoleViewModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

// Kotlin lambda class
public final class CloseAction implements Function0 {
    public final int kind;
    /**
     * Cast to Function0 or DebugConsoleViewModel according to kind, so the constructor arguments
     * must agree with each other.
     */
    public final Object target;

    public CloseAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                ((Function0) target).invoke();
                return Unit.INSTANCE;
            default:
                ((DebugConsoleViewModel) target).close();
                return Unit.INSTANCE;
        }
    }
}
