package app.ui.content;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.Composer;

public final class SlotLambda implements Function3 {
   @Override
   public final Object invoke(Object slotContent, Object composer, Object p2) {
      Function2<Composer, Integer, Unit> slot = (Function2) slotContent;
      Composer chatRecyclerView = (Composer) composer;
      int changedInstance = (Integer) p2;
      // The slot is compared by instance only when the caller did not already supply its change
      // bits.
      if ((changedInstance & 6) == 0) {
         changedInstance |= chatRecyclerView.changedInstance(slot) ? 4 : 2;
      }

      if (chatRecyclerView.shouldExecute((changedInstance & 19) != 18, changedInstance & 1)) {
         // Only the slot's change bits (mask 14) are forwarded to it.
         slot.invoke(chatRecyclerView, changedInstance & 14);
      } else {
         chatRecyclerView.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
