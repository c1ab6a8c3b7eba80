/*
 * Forwards to one wrapped action and returns Unit; ContentLambda remembers one as its cancel click
 * handler.
 */
package app.settings;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class SingleActionRunnable implements Function0 {
   public final Function0 action;

   public SingleActionRunnable(Function0 action) {
      this.action = action;
   }

   @Override
   public final Object invoke() {
      this.action.invoke();
      return Unit.INSTANCE;
   }
}
