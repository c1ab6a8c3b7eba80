/*
 * Re-invokes SofaProductKt.showOptionSelect with the stored modifier, options and two callbacks.
 * Two flag words captured at construction are passed on.
 */
package app.pdp.sofa;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import sofa.models.SofaOptions;
import androidx.compose.ui.Modifier;

public final class SofaToolbarContent implements Function2 {

   public final SofaOptions $items;

   /**
    * The second flag word, forwarded as stored without updateChangedFlags.
    */
   public final int $changed1;

   /**
    * The first flag word, OR-ed with 1 before updateChangedFlags on every invoke.
    */
   public final int $changed;

   public final Modifier $modifier;

   public final Function0 $onSecondary;

   public final Function0 $onPrimary;

   public SofaToolbarContent(Modifier modifier, SofaOptions items, Function0 onPrimary, Function0 onSecondary, int changed, int changed1) {
      this.$modifier = modifier;
      this.$items = items;
      this.$onPrimary = onPrimary;
      this.$onSecondary = onSecondary;
      this.$changed = changed;
      this.$changed1 = changed1;
   }

   @Override
   public final Object invoke(Object composerObject, Object changedObject) {
      Composer composer = (Composer) composerObject;
      // With $changed 2 and $changed1 0, the call passes updateChangedFlags(3) and 0.
      SofaProductKt.showOptionSelect(this.$modifier, this.$items, this.$onPrimary, this.$onSecondary, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), this.$changed1);
      return Unit.INSTANCE;
   }
}
