/*
 * Runs two no-argument actions in order, first then second, and returns Unit; ButtonContentLambda
 * keeps one as its confirm click handler.
 */
package app.settings;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class SequentialActions implements Function0 {
   public final Function0 first;
   public final Function0 second;

   public SequentialActions(Function0 first, Function0 second) {
      this.first = first;
      this.second = second;
   }

   @Override
   public final Object invoke() {
      this.first.invoke();
      this.second.invoke();
      return Unit.INSTANCE;
   }
}
