/*
 * Exposes a ResultHolder as a no-argument function, and the variant fixed at construction decides
 * how the holder is called.
 */
package app.biometric.setup;

import base.ResultHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ClosureWrapper implements Function0 {
   public final int variant;
   public final ResultHolder delegate;

   public ClosureWrapper(ResultHolder result, int i) {
      this.variant = i;
      this.delegate = result;
   }

   @Override
   public final Object invoke() {
      switch (this.variant) {
         case 0:
            // Variant 0 reports a false result to a one-argument callback.
            ((Function1) this.delegate).invoke(Boolean.FALSE);
            return Unit.INSTANCE;
         // Any nonzero variant needs the delegate to also implement Function0, or the cast throws
         // ClassCastException; no argument is passed on this path.
         default:
            ((Function0) this.delegate).invoke();
            return Unit.INSTANCE;
      }
   }
}
