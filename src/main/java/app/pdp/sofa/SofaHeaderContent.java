/*
 * Composes the VAT-included price row of the order summary from a stored SofaSummary. The row is
 * skipped when the composer permits.
 */
package app.pdp.sofa;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import sofa.models.SofaSummary;

public final class SofaHeaderContent implements Function2 {

   @Override
   public final Object invoke(Object composerObject, Object changedObject) {
      Composer composer = (Composer) composerObject;
      int changed = (Integer) changedObject;
      // changed 3 gives 3 & 3 = 3, so the row is drawn. changed 2 gives 2, so the composer may
      // skip and the group end is skipped instead.
      if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
         OrderSummarySection.VatIncludedPrice(this.$headerState, composer, 0);
      } else {
         composer.skipToGroupEnd();
      }
      return Unit.INSTANCE;
   }

   public final SofaSummary $headerState;

   public SofaHeaderContent(SofaSummary headerState) {
      this.$headerState = headerState;
   }
}
