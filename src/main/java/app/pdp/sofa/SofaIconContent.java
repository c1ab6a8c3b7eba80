/*
 * Re-invokes PdpSofaScreen.IconContent with the stored icon name and modifier. The flags are
 * computed from the constant 1.
 */
package app.pdp.sofa;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class SofaIconContent implements Function2 {

   @Override
   public final Object invoke(Object composerObject, Object changedObject) {
      Composer composer = (Composer) composerObject;
      // IconContent takes its arguments in this order: flags first, then the icon name, the
      // composer, and the modifier last.
      PdpSofaScreen.IconContent(RecomposeScopeImplKt.updateChangedFlags(1), this.$iconName, composer, this.$modifier);
      return Unit.INSTANCE;
   }

   public final Modifier $modifier;

   public final String $iconName;

   public SofaIconContent(int changed, String iconName, Modifier modifier) {
      this.$iconName = iconName;
      this.$modifier = modifier;
   }
}
