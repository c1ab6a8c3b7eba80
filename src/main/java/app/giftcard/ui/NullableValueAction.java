/*
 * Hands the GiftCardValue held in the captured state to onValue, then runs onDone.
 */
package app.giftcard.ui;

import giftcard.GiftCardValue;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class NullableValueAction implements Function0 {
    public final MutableState valueState;
    public final Function0 onDone;
    public final Function1 onValue;

    public NullableValueAction(MutableState valueState, Function0<Unit> onDone, Function1<? super GiftCardValue, Unit> onValue) {
        this.valueState = valueState;
        this.onValue = onValue;
        this.onDone = onDone;
    }

    @Override
    public final Object invoke() {
        // The state must hold a GiftCardValue or null, or the cast throws.
        GiftCardValue value = (GiftCardValue) valueState.getValue();
        // A null state value skips both calls. Otherwise onValue has finished before onDone
        // starts.
        if (value != null) {
            onValue.invoke(value);
            onDone.invoke();
        }
        return Unit.INSTANCE;
    }
}
