package app.slider;

import kotlin.Unit;
import chat.ChatScope;
import chat.ChatScreenKt;
import kotlin.jvm.functions.Function1;

/**
 * ChatScope configurator that sets the scope's label to the stored string through
 * ChatScreenKt.setLabel, then returns Unit.
 */
public final class StringArgCallback implements Function1 {

    public final String action;

    public StringArgCallback(String str) {
        this.action = str;
    }

    @Override
    public final Object invoke(Object obj) {
        ChatScope ChatScope = (ChatScope) obj;
        ChatScreenKt.setLabel(ChatScope, action);
        return Unit.INSTANCE;
    }
}
