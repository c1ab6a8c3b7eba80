package app.search;

import app.networklog.NetworkLogEntry;

import kotlin.Unit;

import java.util.Objects;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ClickAction implements Function0 {
    public final Function1 $decrementAction;
    public final NetworkLogEntry entry;

    public ClickAction(Function1 $decrementAction, NetworkLogEntry entry) {
        super();
        this.$decrementAction = $decrementAction;
        this.entry = entry;
    }

    @Override
    public final Object invoke() {
        // entry is required to be non-null, and the callback receives its call id. A null entry throws
        // before the callback runs.
        Objects.requireNonNull(this.entry);
        this.$decrementAction.invoke(this.entry.getCallId());
        return Unit.INSTANCE;
    }
}
