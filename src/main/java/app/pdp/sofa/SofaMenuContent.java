/*
 * Re-invokes SofaProductKt.showSofaImage with the stored modifier and state. The flags are derived
 * from the changed value captured at construction.
 */
package app.pdp.sofa;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import sofa.models.SofaChangeItemDetails;
import androidx.compose.ui.Modifier;

public final class SofaMenuContent implements Function2 {

   /**
    * Each invoke ORs 1 into this value before updateChangedFlags; for example, 2 becomes 3.
    */
   public final int $changed;

   public final Modifier $modifier;

   public final SofaChangeItemDetails $state;

   @Override
   public final Object invoke(Object composerObject, Object changedObject) {
      Composer composer = (Composer) composerObject;
      // Only the modifier and state reach showSofaImage; no other data is passed.
      SofaProductKt.showSofaImage(this.$modifier, this.$state, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
      return Unit.INSTANCE;
   }

   public SofaMenuContent(Modifier modifier, SofaChangeItemDetails state, int changed) {
      this.$modifier = modifier;
      this.$state = state;
      this.$changed = changed;
   }
}
