/*
 * Wraps a no-argument callback: it runs the stored action and returns Unit, discarding whatever
 * the action returned.
 */
package app.launchdarkly.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InvokeAction implements Function0 {
  public final Function0 action;

  public InvokeAction(Function0 function0) {
    action = function0;
  }

  @Override
  public final Object invoke() {
    action.invoke();
    return Unit.INSTANCE;
  }
}
