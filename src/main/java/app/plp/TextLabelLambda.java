/*
 * Composable content that draws the string resource resId as text, using the label style and label
 * colour from the theme. The modifier is null and most options are left at their defaults through
 * the final mask argument.
 */
package app.plp;

import app.text.TextKt;
import app.theme.ThemeColors;
import app.theme.ThemeShapes;
import app.theme.ThemeUtils;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.runtime.Composer;

public final class TextLabelLambda implements Function2 {
  public final int resId;

  public TextLabelLambda(int resId) {
    this.resId = resId;
  }

  @Override
  public final Object invoke(Object composerObj, Object changedObj) {
    Composer composer = (Composer)composerObj;
    int changed = (Integer)changedObj;
    int i = changed & 1;
    // The string and theme are read only when the low two change bits are not 2 or the composer
    // refuses to skip; otherwise the group is skipped as is.
    if (composer.shouldExecute((changed & 3) != 2, i)) {
      // Loading the string through the composer means it follows the current configuration, such
      // as the locale.
      String stringResource = StringResources_androidKt.stringResource(resId, composer, 0);
      ThemeShapes spacing = (ThemeShapes)composer.consume(ThemeUtils.localSpacing);
      TextKt.StyledText(stringResource, spacing.getLabelStyle(), null, ((ThemeColors)composer.consume(ThemeUtils.localPalette)).getLabelColor(), 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262132);
    }
    else {
      composer.skipToGroupEnd();
    }
    return Unit.INSTANCE;
  }
}
