package app.debug.ui;

import kotlin.Unit;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Kotlin lambda class
public final class ToggleStateAction implements Function0 {
    public final Function1 callback;
    public final MutableState state;
    public final int kind;

    public ToggleStateAction(Function1 function1, MutableState mutableState2, int i) {
        this.kind = i;
        this.callback = function1;
        this.state = mutableState2;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                String str = (String) state.getValue();
                callback.invoke(str);
                return Unit.INSTANCE;
            default:
                MutableState mutableState2 = this.state;
                mutableState2.setValue(!((Boolean) mutableState2.getValue()).booleanValue());
                Boolean bool = (Boolean) mutableState2.getValue();
                bool.getClass();
                callback.invoke(bool);
                return Unit.INSTANCE;
        }
    }
}
