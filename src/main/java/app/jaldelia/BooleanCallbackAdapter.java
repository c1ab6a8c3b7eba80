/*
 * Turns a one-argument callback into a close signal: the incoming value is ignored and the wrapped
 * handler always receives the close event.
 */
package app.jaldelia;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class BooleanCallbackAdapter implements Function1 {
    public final Function1 $onEvent;

    public BooleanCallbackAdapter(Function1 $onEvent) {
        this.$onEvent = $onEvent;
    }

    @Override
    public final Object invoke(Object ignored) {
        this.$onEvent.invoke(WebViewEvent.Close.INSTANCE);
        return Unit.INSTANCE;
    }
}
