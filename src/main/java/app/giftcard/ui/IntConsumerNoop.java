/*
 * Accepts a number and discards it; null or a non-Number argument throws on the cast.
 */
package app.giftcard.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IntConsumerNoop implements Function1 {
    @Override
    public final Object invoke(Object value) {
        ((Number) value).intValue();
        return Unit.INSTANCE;
    }
}
