/*
 * Composable wrapper that takes a slot lambda as its argument and invokes it, or skips it when the
 * flags allow.
 */
package app.ui.content;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.Composer;

public final class SlotLambda implements Function3 {
   @Override
   public final Object invoke(Object slotContent, Object composerArg, Object changedArg) {
      Function2<Composer, Integer, Unit> slot = (Function2) slotContent;
      Composer composer = (Composer) composerArg;
      int changed = (Integer) changedArg;
      if ((changed & 6) == 0) {
         // changedInstance compares by identity, so a new lambda instance counts as changed (4).
         changed |= composer.changedInstance(slot) ? 4 : 2;
      }

      if (composer.shouldExecute((changed & 19) != 18, changed & 1)) {
         // Only bits 1 to 3, the slot's own state, are forwarded. For example, flags 5 run the
         // slot with 5 & 14 = 4.
         slot.invoke(composer, changed & 14);
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
