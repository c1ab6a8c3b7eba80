/*
 * Runs a wrapped action; any mode other than 0 also asks AppControlState to refresh its realm
 * state afterwards.
 */
package app.plp;

import app.appcontrol.AppControlState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RefreshActionRunnable implements Function0<Unit> {
    public final int mode;
    public final Function0 action;
    public RefreshActionRunnable(int mode, Function0 action) {
        this.mode = mode;
        this.action = action;
    }
    @Override
    public final Unit invoke() {
        switch (mode) {
            case 0:
                this.action.invoke();
                return Unit.INSTANCE;
            default:
                // The action runs first, so if it throws, the refresh is skipped.
                this.action.invoke();
                AppControlState.INSTANCE.refreshRealmState();
                return Unit.INSTANCE;
        }
    }
}
