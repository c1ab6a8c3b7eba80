/*
 * Two-argument composable callback that calls Constants.render with the captured Function1,
 * ignoring its second argument.
 */
package app.ui.settings;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class ActionInvoker implements Function2 {
   public final Function1 action;

   public ActionInvoker(int defaults, Function1 action) {
      this.action = action;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      Composer chatRecyclerView = (Composer) p1;
      // Flag value 1 is bit 0, the force bit, and it is converted by updateChangedFlags before it
      // reaches render.
      int flags = RecomposeScopeImplKt.updateChangedFlags(1);
      Constants.render(this.action, chatRecyclerView, flags);
      return Unit.INSTANCE;
   }
}
