/*
 * Renders the brand name as styled text for a listing item, or nothing when the brand is null or
 * blank. It builds the same modifier chain as BrandTitleCardLambda: test tag, full width, padding,
 * then the captured modifier. It reads the style and colour from the theme locals in the same way,
 * only with inline calls and different group keys.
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

public final class BrandTitleLambda implements Function2 {
  public final String brand;

  public final Modifier modifier;

  public BrandTitleLambda(String brand, Modifier modifier) {
    this.brand = brand;
    this.modifier = modifier;
  }

  @Override
  public final Object invoke(Object composerObj, Object changedObj) {
    Composer composer = (Composer)composerObj;
    int changed = (Integer)changedObj;
    // Skips recomposition only when the low two change bits equal 2, meaning nothing changed, and
    // the composer permits skipping.
    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
      String brand = this.brand;
      if (brand != null && !StringSearch.isBlank(brand)) {
        composer.startReplaceableGroup(490250937);
        Modifier fillMaxWidth = PaddingModifiers.padding(SizeKt.fillMaxWidth(TestTagKt.testTag(Modifier.Companion, "plp-item-brand-title"), 1.0F), 0.0F, 0.0F, 0.0F, 4, 7);
        // Appending the captured modifier after the padding lets a caller add to or override the
        // default layout without losing the test tag.
        fillMaxWidth = fillMaxWidth.then(modifier);
        TextKt.StyledText(brand, ((ThemeShapes)composer.consume(ThemeUtils.localSpacing)).getBrandTitleStyle(), fillMaxWidth, ((ThemeColors)composer.consume(ThemeUtils.localPalette)).getBrandTitleColor(), 0L, null, 0L, null, null, 0L, 2, false, 1, 0, null, composer, 0, 199680, 221168);
        composer.endReplaceableGroup();
      }
      else {
        // An empty group keeps the null or blank case as a separate group, matching the group
        // opened for the text branch.
        composer.startReplaceableGroup(490801187);
        composer.endReplaceableGroup();
      }
    }
    else {
      composer.skipToGroupEnd();
    }
    return Unit.INSTANCE;
  }
}
