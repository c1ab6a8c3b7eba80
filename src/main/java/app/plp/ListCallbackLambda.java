/*
 * Hands the captured list, unchanged and possibly null, to the captured action each time it is
 * invoked, then returns Unit.
 */
package app.plp;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import java.util.List;

public final class ListCallbackLambda implements Function0 {
  public final Function1 action;

  public final List items;

  public ListCallbackLambda(Function1 action, List items) {
    this.action = action;
    this.items = items;
  }

  @Override
  public final Object invoke() {
    action.invoke(items);
    return Unit.INSTANCE;
  }
}
