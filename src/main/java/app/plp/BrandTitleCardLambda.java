/*
 * Shows the item's brand as one full-width line of styled text, or emits nothing when the brand is
 * null or blank. Compose calls it with a composer and change flags. It builds the modifier chain
 * as test tag, then full width, then padding, then the captured modifier, so the caller's modifier
 * is applied last. Text style and colour come from the theme locals read through the composer.
 */
package app.plp;

import app.text.TextKt;
import app.theme.ThemeColors;
import app.theme.ThemeShapes;
import app.theme.ThemeUtils;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.foundation.layout.SizeKt;
import layout.PaddingModifiers;
import androidx.compose.ui.platform.TestTagKt;
import androidx.compose.runtime.Composer;
import strings.StringSearch;
import androidx.compose.ui.Modifier;

public final class BrandTitleCardLambda implements Function2 {

  public final String brand;

  public final Modifier modifier;

  public BrandTitleCardLambda(String brand, Modifier modifier) {
    this.brand = brand;
    this.modifier = modifier;
  }

  @Override
  public final Object invoke(Object composerObj, Object changedObj) {
    Composer composer = (Composer)composerObj;
    int changed = (Integer)changedObj;
    // The body is skipped only when the low two change bits equal 2, which means no argument
    // changed, and the composer also allows skipping; otherwise it runs.
    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
      String str = brand;
      if (str != null && !StringSearch.isBlank(str)) {
        // Each branch opens its own replaceable group with its own key, so moving between a blank
        // and a non-blank brand replaces the group instead of reusing the old slots.
        composer.startReplaceableGroup(-2104975);

        Modifier toContentBulletModifier = SizeKt.fillMaxWidth(TestTagKt.testTag(Modifier.Companion, "plp-item-brand-title"), 1.0F);
        Modifier offerBodyM1SoftTopModifier = PaddingModifiers.padding(toContentBulletModifier, 0.0F, 0.0F, 0.0F, 4, 7);
        offerBodyM1SoftTopModifier = offerBodyM1SoftTopModifier.then(modifier);

        ThemeShapes themeShapes = (ThemeShapes)composer.consume(ThemeUtils.localSpacing);

        TextKt.StyledText(str, themeShapes.getBrandTitleStyle(), offerBodyM1SoftTopModifier, ((ThemeColors)composer.consume(ThemeUtils.localPalette)).getBrandTitleColor(), 0L, null, 0L, null, null, 0L, 2, false, 1, 0, null, composer, 0, 199680, 221168);
        composer.endReplaceableGroup();
      }
      else {
        // This group stays empty but must still be opened and closed, so the blank case keeps a
        // group of its own in the composition.
        composer.startReplaceableGroup(-1554725);
        composer.endReplaceableGroup();
      }
    }
    else {
      composer.skipToGroupEnd();
    }
    return Unit.INSTANCE;
  }
}
