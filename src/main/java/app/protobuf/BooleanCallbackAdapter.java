package app.protobuf;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class BooleanCallbackAdapter implements Function1 {
    public final Function1 delegate;

    public BooleanCallbackAdapter(Function1 function1) {
        this.delegate = function1;
    }

    @Override
    public final Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        this.delegate.invoke(obj);
        return Unit.INSTANCE;
    }
}
