/*
 * Function0 adapter whose kind selects the behaviour. Kinds 0 to 3 run the wrapped Function0. Any
 * other kind treats the wrapped object as a NavigationManager and navigates to the checkout
 * screen.
 */
package app.settings.components;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import navigation3.NavigationManager;
import navigation3.Screen;

public final class ActionWrapper implements Function0 {
    // Selects which of the merged actions this instance performs.
    public final int kind;
    public final Object action;

    public ActionWrapper(Object action, int kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((Function0) this.action).invoke();
                return Unit.INSTANCE;
            case 1:
                ((Function0) this.action).invoke();
                // Kind 1 reports TRUE after running the action, while the other kinds return Unit.
                return Boolean.TRUE;
            case 2:
                ((Function0) this.action).invoke();
                return Unit.INSTANCE;
            case 3:
                ((Function0) this.action).invoke();
                return Unit.INSTANCE;
            default:
                // Here the action must be a NavigationManager, just as kinds 0 to 3 need a
                // Function0; a mismatch throws ClassCastException.
                NavigationManager.navigate((NavigationManager) this.action, null, false, new Screen.Checkout(), false, 11);
                return Unit.INSTANCE;
        }
    }
}
