/*
 * Callback chosen by kind. Kind 0 sends the notifications-clicked onboarding event to a captured
 * handler. Kind 1 refreshes a SelectionState from its stored selection, and other kinds close a
 * captured debug console view model.
 */
package app.alreza;

import app.debugconsole.DebugConsoleViewModel;
import b2.Selection;
import b2.SelectionKeys;
import b2.SelectionState;
import kotlin.Unit;
import onboarding.OnboardingEvent;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import y4.StateAccess;

public final class StateUpdateLambda implements Function0 {
    public final int kind;
    public final Object captured;

    public StateUpdateLambda(Object captured, int kind) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    ((Function1) captured).invoke(OnboardingEvent.SettingsMenuNotificationsClicked.instance);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    SelectionState state = (SelectionState) captured;
                    Selection selection = (Selection) StateAccess.getOrNull(state, SelectionKeys.SELECTION);
                    // Both fields are written together, so selectionText is null whenever
                    // selection is null and otherwise comes from the same selection object,
                    // keeping the two in step.
                    state.selection = selection;
                    state.selectionText = selection != null ? selection.text() : null;
                    return Unit.INSTANCE;
                }
            default:
                ((DebugConsoleViewModel) captured).close();
                return Unit.INSTANCE;
        }
    }
}
