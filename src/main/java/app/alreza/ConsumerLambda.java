/*
 * Adapts a no-argument retry callback to a one-argument function: the argument is discarded, and
 * onRetry runs once per call before Unit is returned.
 */
package app.alreza;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ConsumerLambda implements Function1 {
    public final Function0 $onRetry;

    public ConsumerLambda(Function0 onRetry) {
        this.$onRetry = onRetry;
    }

    @Override
    public final Object invoke(Object ignored) {
        this.$onRetry.invoke();
        return Unit.INSTANCE;
    }
}
