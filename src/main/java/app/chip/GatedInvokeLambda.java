/*
 * Runs the action unconditionally when enabled is false; when enabled is true, it reads
 * resultState and runs the action only if the value is SettingsState.Loaded.Ready.
 */
package app.chip;

import app.ui.settings.SettingsState;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Runs the wrapped action when not enabled, or when the state is Ready.
public final class GatedInvokeLambda implements Function0 {

    public final boolean enabled;
    public final Function0 action;
    public final MutableState resultState;

    public GatedInvokeLambda(
            boolean enabled, Function0 action, MutableState resultState) {
        this.enabled = enabled;
        this.action = action;
        this.resultState = resultState;
    }

    @Override
    public final Object invoke() {
        // The cast to SettingsState.Loaded runs only when enabled is true and throws
        // ClassCastException for any other non-null type; a null value passes the cast, fails
        // instanceof and skips the action.
        if (!enabled || (SettingsState.Loaded) resultState.getValue() instanceof SettingsState.Loaded.Ready) {
            action.invoke();
        }
        return Unit.INSTANCE;
    }
}
