/*
 * Adapts a Function0 so that invoke runs the wrapped action, discards its result and returns Unit.
 */
package app.epin3;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class ActionInvoker implements Function0 {
  public ActionInvoker(final Function0 action) {
    this.action = action;
  }

  public final Function0 action;

  @Override
  public final Object invoke() {
    action.invoke();
    return Unit.INSTANCE;
  }
}
