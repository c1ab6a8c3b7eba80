/*
 * Callback chosen by kind. Kind 0 sends the notifications-clicked onboarding event to a captured
 * handler. Kind 1 returns the captured gesture state's offset wrapped as an Offset. Kind 2 runs a
 * captured Function0, and other kinds close a captured debug console view model.
 */
package app.alreza;

import app.debugconsole.DebugConsoleViewModel;
import b2.GestureState;
import e4.Offset;
import kotlin.Unit;
import onboarding.OnboardingEvent;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StateMapperLambda implements Function0 {
    public final int kind;
    public final Object captured;

    public StateMapperLambda(Object captured, int kind) {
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
                    // The offset field is read at each invoke, so the result tracks later changes
                    // to the gesture state.
                    long offset = ((GestureState) captured).offset;
                    return new Offset(offset);
                }
            case 2:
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
