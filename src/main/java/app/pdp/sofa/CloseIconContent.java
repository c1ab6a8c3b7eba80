/*
 * Renders a close button from one of two composable bodies, chosen by kind. Both bodies take the
 * close_dropdown string and the tokenC1 colour of the current LocalPalette. Kind 0 draws the
 * chevron icon. Every other kind draws the cross icon.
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

public final class CloseIconContent implements Function2 {

   @Override
   public final Object invoke(Object composerObject, Object changedObject) {
      // Only kind 0 selects the chevron body; 1, -1 or any other value falls to default.
      switch (this.kind){
         case 0: {
            Composer composer = (Composer) composerObject;
            int changed = (Integer) changedObject;
            // The body runs unless the low two bits of changed equal 2 and the composer allows
            // skipping. For example, changed 2 gives 2 & 3 = 2, so false is passed; changed 3
            // gives 3, so true is passed with bit 1.
            if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
               ImageResource icon = PainterResources_androidKt.painterResource(R.drawable.chevron_right_m_default, composer, 0);
               long tint = ((ThemeColors) composer.consume(ThemeUtils.LocalPalette)).tokenC1();
               // The chevron body passes 8 where the cross body passes 0; the other arguments
               // match.
               ActionButtonComposable.render(icon, StringResources_androidKt.stringResource(R.string.close_dropdown, composer, 0), null, tint, composer, 8, 4);
            } else {
               // Skipping to the group end keeps the composer's groups in step when the body is
               // not run.
               composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
         }
         default: {
            Composer composer = (Composer) composerObject;
            int changed = (Integer) changedObject;
            if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
               ImageResource icon = PainterResources_androidKt.painterResource(R.drawable.cross_m_default, composer, 0);
               long tint = ((ThemeColors) composer.consume(ThemeUtils.LocalPalette)).tokenC1();
               ActionButtonComposable.render(icon, StringResources_androidKt.stringResource(R.string.close_dropdown, composer, 0), null, tint, composer, 0, 4);
            } else {
               composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
         }
      }
   }

   public CloseIconContent(int kind){
      this.kind = kind;
   }

   /**
    * Fixed at construction and read on every invoke to pick the icon body.
    */
   public final int kind;
}
