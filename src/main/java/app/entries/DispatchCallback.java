/*
 * Routes a single argument by kind: kind 0 hands it to the target's b method, and any other kind
 * stores it as a Boolean in a MutableState target.
 */
package app.entries;

import kotlin.Unit;

import androidx.compose.runtime.MutableState;

public final class DispatchCallback implements kotlin.jvm.functions.Function1 {
   public final int kind;
   public final Object target;

   public DispatchCallback(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final Object invoke(Object argument) {
      switch(this.kind) {
         case 0:
            ((v3.f_2)this.target).b(argument);
            return Unit.INSTANCE;
         default:
            MutableState state = (MutableState)this.target;
            // A null or non-Boolean argument throws here, before the state is touched.
            boolean value = (Boolean)argument;
            state.setValue(value);
            return Unit.INSTANCE;
      }
   }
}
