/*
 * Supplier chosen by kind. Kind 0 sends the rate-clicked onboarding event to a captured handler,
 * kind 1 returns the captured gesture state's size as an Offset, and other kinds return the
 * NavController's current entry.
 */
package app.alreza;

import app.navigation.types.NavController;
import b2.GestureState;
import e4.Offset;
import kotlin.Unit;
import onboarding.OnboardingEvent;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import w4.Size;

public final class ValueProviderLambda implements Function0 {
    public final int kind;
    public final Object captured;

    public ValueProviderLambda(Object captured, int kind) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    ((Function1) captured).invoke(OnboardingEvent.SettingsMenuRateClicked.instance);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Size size = (Size) ((GestureState) captured).sizeState.getValue();
                    // When sizeState holds null, the fixed packed constant is wrapped instead, so
                    // this branch never returns null.
                    long packed = size != null ? size.orDefault(0L) : 9205357640488583168L;
                    return new Offset(packed);
                }
            default:
                return ((NavController) captured).getCurrentEntry();
        }
    }
}
