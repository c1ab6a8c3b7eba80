/*
 * Forwards a Boolean to the wrapped callback and returns Unit; unboxing it first makes a null
 * argument throw before the callback runs.
 */
package app.settings;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class BooleanCallbackAdapter implements Function1 {
   public final Function1 callback;

   public BooleanCallbackAdapter(Function1 callback) {
      this.callback = callback;
   }

   @Override
   public final Object invoke(Object value) {
      ((Boolean)value).booleanValue();
      this.callback.invoke(value);
      return Unit.INSTANCE;
   }
}
