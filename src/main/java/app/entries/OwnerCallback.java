/*
 * Renders a stored NavEntry on whichever composer invokes it, discarding the changed value it is
 * given.
 */
package app.entries;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

public final class OwnerCallback implements kotlin.jvm.functions.Function2 {
   public final NavEntry body;

   /**
    * changed is accepted but not stored; render always receives RecomposeScopeImplKt.updateChangedFlags(1).
    */
   public OwnerCallback(NavEntry body, int changed) {
      this.body = body;
   }

   @Override
   public Object invoke(Object composerArg, Object changedArg) {
      // A non-Composer argument fails this cast before render runs.
      androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)composerArg;
      ((Number)changedArg).intValue();
      NavEntry entry = this.body;
      entry.render(composer, RecomposeScopeImplKt.updateChangedFlags(1));
      return Unit.INSTANCE;
   }
}
