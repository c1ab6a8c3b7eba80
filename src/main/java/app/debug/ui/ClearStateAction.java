/*
 * Zero-argument action chosen by kind: kind 0 sets a MutableState to the empty string, and any
 * other kind closes a DebugConsoleViewModel; both return Unit.
 */
package app.debug.ui;

import app.debugconsole.DebugConsoleViewModel;

import kotlin.Unit;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

// Kotlin lambda class
public final class ClearStateAction implements Function0 {
    public final int kind;
    /**
     * Must be a MutableState for kind 0 and a DebugConsoleViewModel for any other kind, or the
     * cast in invoke throws ClassCastException.
     */
    public final Object target;

    public ClearStateAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                ((MutableState) target).setValue("");
                return Unit.INSTANCE;
            default:
                ((DebugConsoleViewModel) target).close();
                return Unit.INSTANCE;
        }
    }
}
