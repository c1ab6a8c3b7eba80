/*
 * Draws the chevron close button with the close_dropdown label and the palette's tokenC1 tint. It
 * behaves the same as CloseIconContent with kind 0.
 */
package app.pdp.sofa;

import app.slider.ActionButtonComposable;
import app.theme.ThemeColors;
import app.theme.ThemeUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import graphics.ImageResource;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.runtime.Composer;
import uk.co.welnevio.android.R;

public final class CloseIconDefault implements Function2 {
   @Override
   public final Object invoke(Object composerObject, Object changedObject) {
      Composer composer = (Composer) composerObject;
      int changed = (Integer) changedObject;
      int changedBit = changed & 1;
      // With changed 2, (2 & 3) != 2 is false, so the composer may skip. The else branch then
      // skips to the group end.
      if (composer.shouldExecute((changed & 3) != 2, changedBit)) {
         ImageResource icon = PainterResources_androidKt.painterResource(R.drawable.chevron_right_m_default, composer, 0);
         long tint = ((ThemeColors) composer.consume(ThemeUtils.LocalPalette)).tokenC1();
         ActionButtonComposable.render(icon, StringResources_androidKt.stringResource(R.string.close_dropdown, composer, 0), null, tint, composer, 8, 4);
      } else {
         composer.skipToGroupEnd();
      }
      return Unit.INSTANCE;
   }
}
