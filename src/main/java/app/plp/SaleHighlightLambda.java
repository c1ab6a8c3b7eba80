/*
 * Composable body that draws a sale discount sash with the captured gap and highlight flag when
 * the composer runs it, and jumps to the group end otherwise.
 */
package app.plp;

import app.ui.discount.DiscountSash;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import plp.DiscountType;
import androidx.compose.runtime.Composer;

public final class SaleHighlightLambda implements Function2 {
  public final float horizontalGap;
  public final boolean isHighlighted;

  public SaleHighlightLambda(float horizontalGap, boolean isHighlighted) {
    this.horizontalGap = horizontalGap;
    this.isHighlighted = isHighlighted;
  }

  @Override 
  public Object invoke(Object composerArg, Object changedArg) {
    Composer composer = (Composer)composerArg;
    int changed = (int)changedArg;
    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
      // The two middle boolean arguments are always false, and the flags word 3504 is passed
      // unchanged.
      DiscountSash.showDiscountSash(horizontalGap, DiscountType.SALE, false, false, isHighlighted, composer, 3504);
    }
    else {
      composer.skipToGroupEnd();
    }
    return Unit.INSTANCE;
  }
}
