/*
 * Function0 that returns Unit.INSTANCE for every variant value; only a nonzero variant reads
 * MainActivity.DEFAULT_INDEX first.
 */
package app.favourites;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import uk.co.welnevio.android.MainActivity;

public final class UnitAction implements Function0 {
   public final int variant;

   public UnitAction(int variant) {
      this.variant = variant;
   }

   @Override
   public final Object invoke() {
      if (this.variant != 0) {
         int index = MainActivity.DEFAULT_INDEX;
         return Unit.INSTANCE;
      } else {
         return Unit.INSTANCE;
      }
   }
}
