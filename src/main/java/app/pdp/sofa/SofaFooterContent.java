/*
 * Re-invokes SofaComposablesKt.showSofaScreen with the stored modifier, text, style and enabled
 * and visible flags. Each invoke reproduces the original call.
 */
package app.pdp.sofa;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import foundation.ThemeSpec;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class SofaFooterContent implements Function2 {

   @Override
   public final Object invoke(Object composerObject, Object changedObject) {
      Composer composer = (Composer) composerObject;
      // The flags are computed from the constant 1, not from the changedObject argument.
      SofaComposablesKt.showSofaScreen(this.$modifier, this.$text, this.$style, this.$enabled, this.$visible, composer, RecomposeScopeImplKt.updateChangedFlags(1));
      return Unit.INSTANCE;
   }

   /**
    * Passed through unchanged as the enabled argument of showSofaScreen.
    */
   public final boolean $enabled;

   public final Modifier $modifier;

   /**
    * Passed through unchanged as the visible argument of showSofaScreen.
    */
   public final boolean $visible;

   public final ThemeSpec $style;

   public final String $text;

   public SofaFooterContent(Modifier modifier, String text, ThemeSpec style, boolean enabled, boolean visible, int changed) {
      this.$modifier = modifier;
      this.$text = text;
      this.$style = style;
      this.$enabled = enabled;
      this.$visible = visible;
   }
}
