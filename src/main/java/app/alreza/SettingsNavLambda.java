/*
 * Callback chosen by kind. Kind 0 sends SETTINGS_MENU to a captured Function1, kind 1 runs a
 * captured Function0, and any other kind closes a captured debug console view model. Each branch
 * returns Unit. A captured object of the wrong type makes invoke throw ClassCastException.
 */
package app.alreza;

import app.debugconsole.DebugConsoleViewModel;
import app.settings.menu.SettingsMenuId;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SettingsNavLambda implements Function0 {
    public final int kind;
    public final Object captured;

    public SettingsNavLambda(Object captured, int kind) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    ((Function1) captured).invoke(SettingsMenuId.SETTINGS_MENU);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    ((Function0) captured).invoke();
                    return Unit.INSTANCE;
                }
            default:
                ((DebugConsoleViewModel) captured).close();
                return Unit.INSTANCE;
        }
    }
}
