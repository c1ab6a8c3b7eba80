package app.protobuf;

import functions.OneArgFunction;

import lang.NoValue;

public final class BooleanCallbackAdapter implements OneArgFunction {
    public final OneArgFunction delegate;

    public BooleanCallbackAdapter(OneArgFunction function1) {
        this.delegate = function1;
    }

    @Override
    public final Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        this.delegate.invoke(obj);
        return NoValue.INSTANCE;
    }
}
