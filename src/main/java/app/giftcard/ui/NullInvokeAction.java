/*
 * Calls the captured callback with null every time it runs, so that callback must accept a null
 * GiftCardValue.
 */
package app.giftcard.ui;

import giftcard.GiftCardValue;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class NullInvokeAction implements Function0 {
    public final Function1 callback;

    public NullInvokeAction(Function1<? super GiftCardValue, Unit> callback) {
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        callback.invoke(null);
        return Unit.INSTANCE;
    }
}
