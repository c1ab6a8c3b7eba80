/*
 * Accepts an Integer and discards it, returning Unit; a null or non-Integer argument throws on the
 * cast or the unboxing.
 */
package app.giftcard.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IgnoreIntAction implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        ((Integer) value).intValue();
        return Unit.INSTANCE;
    }
}
