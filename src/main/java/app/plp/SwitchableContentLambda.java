/*
 * Selects one of three composable bodies by index. Index 0 composes the price and date row with
 * derived flags, and index 1 shows a fixed "Navigation Variant" features label. Any other index
 * emits nothing and only allows skipping.
 */
package app.plp;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.slider.FeaturesLabelComposable;
import androidx.compose.runtime.Composer;

public final class SwitchableContentLambda implements Function2 {
  public final int index;

  // The single-argument form always selects the first variant.
  public SwitchableContentLambda(int unused) {
    index = 0;
  }

  /**
   * The byte parameter only distinguishes this signature from the single-int constructor; its
   * value is never read.
   */
  public SwitchableContentLambda(int index, byte marker) {
    this.index = index;
  }

  @Override 
  public Object invoke(Object p1, Object p2) {
    switch (index) {
      case 0: {
        Composer $composer = (Composer)p1;
        int $changed = (int)p2;
        // The caller's flags are discarded and replaced with RecomposeScopeImplKt.updateChangedFlags(1).
        $changed = RecomposeScopeImplKt.updateChangedFlags(1);
        SaleAndClearancePlpItemKt.PriceAndDateRow($changed, $composer);
        return Unit.INSTANCE;
      }
      
      case 1: {
        Composer $composer = (Composer)p1;
        int $changed = (int)p2;
        if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
          // Only the label text is set here. The other arguments are null, zero or false, and the
          // trailing integers are fixed flag words for the call.
          FeaturesLabelComposable.FeaturesLabel("Navigation Variant", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 262142);
        }
        else {
          $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
      }
      
      default: {
        Composer $composer = (Composer)p1;
        int $changed = (int)p2;
        if (!$composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
          $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
      }
      
    }
  }
}
