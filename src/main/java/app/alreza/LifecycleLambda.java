/*
 * Callback chosen by kind. Kind 0 sends the settings-menu rate event to a captured event handler.
 * Any other kind starts a request-deletion coroutine for a captured debug console view model. The
 * captured object must match the kind, or the cast in invoke throws ClassCastException.
 */
package app.alreza;

import app.debugconsole.DebugConsoleViewModel;
import app.debugconsole.DeleteRequestsCoroutine;
import kotlin.Unit;
import onboarding.OnboardingEvent;
import kotlinx.coroutines.BuildersKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.lifecycle.ViewModelKt;

public final class LifecycleLambda implements Function0 {
    public final int kind;
    public final Object captured;

    public LifecycleLambda(Object captured, int kind) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            // In this branch the captured object must be a Function1 that accepts onboarding
            // events.
            case 0:
                {
                    ((Function1) captured).invoke(OnboardingEvent.SettingsMenuRateClicked.instance);
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Any kind other than 0 expects a DebugConsoleViewModel and launches
                    // DeleteRequestsCoroutine on the viewModelScope
                    // for it.
                    BuildersKt.launch$default(ViewModelKt.getViewModelScope((DebugConsoleViewModel) captured), null, null,
                            new DeleteRequestsCoroutine(2, null), 3, null);
                    // launch returns at once, so Unit comes back before the deletion coroutine
                    // finishes. That coroutine is tied to the view model's scope.
                    return Unit.INSTANCE;
                }
        }
    }
}
