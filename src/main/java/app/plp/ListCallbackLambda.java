package app.plp;

import functions.Function0;
import functions.Function1;
import lang.Unit;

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
    // Every invocation passes the same list that was captured at creation.
    action.invoke(items);
    return Unit.INSTANCE;
  }
}
