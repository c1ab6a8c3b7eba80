/*
 * Forwards a Boolean argument to the delegate and returns Unit, dropping the delegate's result.
 * Unboxing first makes a null or non-Boolean argument throw before the delegate runs.
 */
package app.protobuf;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class BooleanCallbackAdapter implements Function1 {
    public final Function1 delegate;

    public BooleanCallbackAdapter(Function1 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object invoke(Object value) {
        ((Boolean) value).booleanValue();
        this.delegate.invoke(value);
        return Unit.INSTANCE;
    }
}
