/*
 * Re-invokes SofaComposablesKt.showDimensions with the stored modifier, text and SofaDimensions.
 * The flags come from a fixed constant.
 */
package app.pdp.sofa;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import sofa.models.SofaDimensions;
import androidx.compose.ui.Modifier;

public final class SofaTitleContent implements Function2 {

   @Override
   public final Object invoke(Object composerObject, Object changedObject) {
      Composer composer = (Composer) composerObject;
      // The flags are computed from the constant 7 on every call, not from the constructor's
      // changed value.
      SofaComposablesKt.showDimensions(this.$modifier, this.$text, this.$height, composer, RecomposeScopeImplKt.updateChangedFlags(7));
      return Unit.INSTANCE;
   }

   /**
    * A SofaDimensions value passed third to showDimensions.
    */
   public final SofaDimensions $height;

   public final String $text;

   public final Modifier $modifier;

   public SofaTitleContent(Modifier modifier, String text, SofaDimensions height, int changed) {
      this.$modifier = modifier;
      this.$text = text;
      this.$height = height;
   }
}
