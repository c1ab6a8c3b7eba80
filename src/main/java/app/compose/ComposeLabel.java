/*
 * Replays a SelectionSheet.sheetTitleBar call with its stored key, content and onDispose on
 * whichever composer invokes it.
 */
package app.compose;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

public final class ComposeLabel implements kotlin.jvm.functions.Function2 {
   public final int changed;
   public final kotlin.jvm.functions.Function3 content;
   public final String key;
   public final kotlin.jvm.functions.Function0 onDispose;

   public ComposeLabel(String key, kotlin.jvm.functions.Function3 content, kotlin.jvm.functions.Function0 onDispose, int changed) {
      this.key = key;
      this.content = content;
      this.onDispose = onDispose;
      this.changed = changed;
   }

   @Override
   public Object invoke(Object composerArg, Object changedArg) {
      androidx.compose.runtime.Composer currentComposer = (androidx.compose.runtime.Composer)composerArg;
      ((Number)changedArg).intValue();
      // Bit 0 is forced into the stored changed value before updateChangedFlags, so a stored 0 is
      // sent on as the normalised form of 1; changedArg plays no part.
      SelectionSheet.sheetTitleBar(this.key, this.content, this.onDispose, currentComposer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
      return Unit.INSTANCE;
   }
}
