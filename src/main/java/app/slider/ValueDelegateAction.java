/*
 * A no-argument callback that passes the captured int, boxed, to the captured one-argument action
 * and returns Unit, so a fixed value can be bound to an action for later.
 */
package app.slider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ValueDelegateAction implements Function0 {
    public final Function1 action;
    public final int value;

    public ValueDelegateAction(int value, Function1 action) {
        this.action = action;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        this.action.invoke(this.value);
        return Unit.INSTANCE;
    }
}
