/*
 * Composable content that renders one NavEntry by calling its builder's wrapper with that entry,
 * so the builder wraps the entry nested inside it.
 */
package app.entries;

import kotlin.Unit;

public final class ItemContent implements kotlin.jvm.functions.Function3 {
   public final NavEntry item;
   public final NavEntryBuilder placement;

   public ItemContent(NavEntryBuilder placement, NavEntry item) {
      this.placement = placement;
      this.item = item;
   }

   @Override
   public Object invoke(Object scope, Object composerArg, Object changedArg) {
      androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)composerArg;
      int changed = ((Number)changedArg).intValue();
      // With changed 16 the composer may skip; 0 or 17 make the wrapper run, always with flags 0.
      if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
         this.placement.wrapper.invoke(this.item, composer, 0);
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
