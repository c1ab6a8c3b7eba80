package app.giftcard.ui;

import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function1;

/** Sets a boolean state to a callback's exact value, or toggles it when null. */
public final class SetFlagCallback implements Function1 {
    public final MutableState flag;

    public SetFlagCallback(MutableState flag) {
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object input) {
        Boolean value = (Boolean) input;
        // The current value is read even when a value is given, so the state must already hold a
        // Boolean.
        boolean current = (Boolean) flag.getValue();
        Boolean newValue = value != null ? value : !current;
        flag.setValue(newValue);
        return Unit.INSTANCE;
    }
}
