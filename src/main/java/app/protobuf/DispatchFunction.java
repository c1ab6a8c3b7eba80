package app.protobuf;

import app.pdp.state.PdpState;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class DispatchFunction implements Function1 {
    public final int value;
    public final Object target;

    public DispatchFunction(Object obj, int value) {
        this.value = value;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        // Variant 0 expects a Function1 target and a Boolean argument, and returns Unit.
        // Any other variant expects a FitSelector target and an Integer index, and returns that
        // option's label.
        switch (this.value) {
            case 0:
                Function1 function1 = (Function1) this.target;
                Boolean flag = (Boolean) obj;
                flag.booleanValue();
                function1.invoke(flag);
                return Unit.INSTANCE;
            default:
                PdpState.FitSelector selector = (PdpState.FitSelector) this.target;
                // Unboxing throws NullPointerException on a null index.
                int index = (Integer) obj;
                return selector.options.get(index).label;
        }
    }
}
