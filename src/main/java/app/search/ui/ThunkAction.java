/*
 * No-argument action that dispatches on kind: kind 0 runs a stored Function0, kind 1 calls a
 * stored Function1 with null, and any other kind selects the HELP item on a settings dropdown view
 * model.
 */
package app.search.ui;

import app.settings.dropdownmenu.SettingsDropdownMenuViewModel;
import app.settings.menu.SettingsMenuId;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ThunkAction implements Function0 {
    public final int kind;
    /**
     * Its runtime type must match kind, or the cast in invoke throws ClassCastException.
     */
    public final Object target;

    public ThunkAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
        case 0:
            ((Function0) target).invoke();
            return Unit.INSTANCE;
        case 1:
            ((Function1) target).invoke(null);
            return Unit.INSTANCE;
        default:
            ((SettingsDropdownMenuViewModel) target).onMenuItemSelected(SettingsMenuId.HELP);
            return Unit.INSTANCE;
        }
    }
}
