/*
 * Wraps an action so that calling it runs the action and returns Unit, dropping whatever the
 * action returned.
 */
package app.plp;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class ForwardAction implements Function0 {
    public final Function0 action;

    public ForwardAction(Function0 function0) {
        this.action = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
