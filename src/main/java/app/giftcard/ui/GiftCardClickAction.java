/*
 * Forms a no-argument callback that reports the stored design option to onEvent and then calls
 * onComplete.
 */
package app.giftcard.ui;

import kotlin.Unit;
import giftcard.GiftCardDesignOption;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class GiftCardClickAction implements Function0 {
    public final Function1 onEvent;
    public final GiftCardDesignOption item;
    public final Function0 onComplete;

    public GiftCardClickAction(Function1 onEvent, GiftCardDesignOption item, Function0 onComplete) {
        this.onEvent = onEvent;
        this.item = item;
        this.onComplete = onComplete;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.onEvent.invoke(this.item);
        // Runs only after onEvent returns; if onEvent throws, onComplete is never called.
        this.onComplete.invoke();
        return Unit.INSTANCE;
    }
}
