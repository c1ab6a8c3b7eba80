/*
 * Re-invokes MultiBuyBanner.renderMultiBuy with the stored label, so the banner can be recomposed.
 */
package app.pdp.sofa;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class CloseLabelContent implements Function2 {
   @Override
   public final Object invoke(Object composerObject, Object changedObject) {
      Composer composer = (Composer) composerObject;
      // The flags are computed from the constant 1 on every call.
      MultiBuyBanner.renderMultiBuy(this.$label, composer, RecomposeScopeImplKt.updateChangedFlags(1));
      return Unit.INSTANCE;
   }

   public CloseLabelContent(String label, int changed){
      this.$label = label;
   }

   public final String $label;

}
