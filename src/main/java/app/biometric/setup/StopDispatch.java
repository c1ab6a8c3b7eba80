/*
 * Turns either a plain no-argument callback or a StopCancelListener into a no-argument function;
 * the variant fixed at construction picks which one is called, and both paths return Unit.
 */
package app.biometric.setup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import listener.StopCancelListener;

public final class StopDispatch implements Function0 {
   public final Object target;
   public final int variant;

   public StopDispatch(Object target, int i) {
      this.variant = i;
      this.target = target;
   }

   @Override
   public final Object invoke() {
      switch(this.variant) {
         case 0:
            ((Function0)this.target).invoke();
            return Unit.INSTANCE;
         // Any nonzero variant needs a StopCancelListener target, or the cast throws
         // ClassCastException.
         default:
            ((StopCancelListener)this.target).onStop();
            return Unit.INSTANCE;
      }
   }
}
