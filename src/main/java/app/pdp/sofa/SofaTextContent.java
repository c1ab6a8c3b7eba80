/*
 * Re-invokes SofaComposablesKt.showLabeledValue with the stored text and resource id. The flags
 * are computed from the constant 1.
 */
package app.pdp.sofa;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class SofaTextContent implements Function2 {

   @Override
   public final Object invoke(Object composerObject, Object changedObject) {
      Composer composer = (Composer) composerObject;
      SofaComposablesKt.showLabeledValue(this.$text, this.$resId, composer, RecomposeScopeImplKt.updateChangedFlags(1));
      return Unit.INSTANCE;
   }

   public final String $text;

   /**
    * An int resource id passed to showLabeledValue as given.
    */
   public final int $resId;

   public SofaTextContent(String text, int resId, int changed) {
      this.$text = text;
      this.$resId = resId;
   }
}
