/*
 * Empty ChatScope configurator. The cast still throws if the argument is not a ChatScope, and
 * otherwise it only returns Unit.
 */
package app.slider;

import kotlin.Unit;
import chat.ChatScope;
import kotlin.jvm.functions.Function1;

public final class NoOpCallback implements Function1 {

    @Override
    public final Object invoke(Object obj) {
        ChatScope ChatScope = (ChatScope) obj;
        return Unit.INSTANCE;
    }
}
