/*
 * Re-invokes OptionListView.PlpProductComposables with the stored option and click handler. The
 * flags are computed from the constant 1.
 */
package app.pdp.sofa;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import sofa.models.SofaOptions;

public final class SofaRowContent implements Function2 {

   @Override
   public final Object invoke(Object composerObject, Object changedObject) {
      Composer composer = (Composer) composerObject;
      // The click handler is passed unchanged, so the option list calls it directly.
      OptionListView.PlpProductComposables(this.$item, this.$onClick, composer, RecomposeScopeImplKt.updateChangedFlags(1));
      return Unit.INSTANCE;
   }

   public final SofaOptions $item;

   public final Function1 $onClick;

   public SofaRowContent(SofaOptions item, Function1 onClick, int changed) {
      this.$item = item;
      this.$onClick = onClick;
   }
}
