/*
 * Forwards a Boolean argument to the delegate and returns Unit whatever the delegate returns.
 */
package app.giftcard.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ForwardingBoolCallback implements Function1 {
    public final Function1 delegate;

    public ForwardingBoolCallback(Function1 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object invoke(Object input) {
        Boolean value = (Boolean) input;
        // Unboxing here throws NullPointerException for null, so the delegate only ever receives
        // non-null values.
        value.booleanValue();
        delegate.invoke(value);
        return Unit.INSTANCE;
    }
}
