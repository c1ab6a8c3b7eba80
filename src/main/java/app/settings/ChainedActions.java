/*
 * Runs first and then second as one no-argument action returning Unit; an exception from first
 * stops second from running.
 */
package app.settings;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class ChainedActions implements Function0 {
   public final Function0 first;
   public final Function0 second;

   public ChainedActions(Function0 first, Function0 second) {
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
