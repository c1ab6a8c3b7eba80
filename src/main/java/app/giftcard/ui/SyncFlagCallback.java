package app.giftcard.ui;

import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function1;

/**
 * Stores the given boolean in the target state, or the negation of the
 * source state's value when the given value is null.
 */
public final class SyncFlagCallback implements Function1 {
    public final MutableState source;
    public final MutableState target;

    public SyncFlagCallback(MutableState source, MutableState target) {
        this.source = source;
        this.target = target;
    }

    @Override
    public final Object invoke(Object input) {
        Boolean value = (Boolean) input;
        // source is read even when a value is given, so a null or non-Boolean source throws either
        // way.
        boolean current = (Boolean) source.getValue();
        Boolean newValue = value != null ? value : !current;
        target.setValue(newValue);
        return Unit.INSTANCE;
    }
}
