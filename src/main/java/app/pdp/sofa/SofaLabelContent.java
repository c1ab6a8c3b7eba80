/*
 * Re-invokes SofaComposablesKt.showSofaContent with the stored content state and display info. The
 * flags are computed from the constant 1.
 */
package app.pdp.sofa;

import app.factory.SofaContentDisplayInfo;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import sofa.models.SofaContent;

public final class SofaLabelContent implements Function2 {

   @Override
   public final Object invoke(Object composerObject, Object changedObject) {
      Composer composer = (Composer) composerObject;
      // Both stored values are handed over unchanged; only the flags are computed here.
      SofaComposablesKt.showSofaContent(this.$labelState, this.$callbacks, composer, RecomposeScopeImplKt.updateChangedFlags(1));
      return Unit.INSTANCE;
   }

   /**
    * A SofaContentDisplayInfo passed as the second argument of showSofaContent.
    */
   public final SofaContentDisplayInfo $callbacks;

   public final SofaContent $labelState;

   public SofaLabelContent(SofaContent labelState, SofaContentDisplayInfo callbacks, int changed) {
      this.$labelState = labelState;
      this.$callbacks = callbacks;
   }
}
