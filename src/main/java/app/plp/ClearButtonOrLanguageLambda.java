/*
 * Chooses one of two behaviours from kind. Kind 0 is composable content that draws the clear icon,
 * with its content description taken from string resources. Any other kind maps a
 * LanguageTagLocale to its language tag.
 */
package app.plp;

import app.slider.CloseIcons;
import app.slider.IconTints;
import kotlin.jvm.functions.Function2;
import graphics.IconPainter;
import icons.IconsKt;
import app.locale2.LanguageTagLocale;
import kotlin.Unit;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.runtime.Composer;
import app.state2.Predicate;

public final class ClearButtonOrLanguageLambda implements Function2 {
  public final int kind;

  public ClearButtonOrLanguageLambda(int kind) {
    this.kind = kind;
  }

  @Override
  public final Object invoke(Object first, Object second) {
    switch (kind) {
      case 0: {
        Composer composer = (Composer)first;
        int changed = (Integer)second;
        int lowBit = changed & 1;
        // Runs the icon only when the low two change bits are not 2, meaning something changed, or
        // when the composer refuses to skip.
        if (composer.shouldExecute((changed & 3) != 2, lowBit)) {
          IconPainter clearIcon = CloseIcons.clearIcon;
          IconTints iconTints = IconTints.defaultTint;
          // Draws the icon with the default tint rather than a themed colour, and reads the
          // description through the composer so it follows the current configuration.
          IconsKt.Icon(PainterResources_androidKt.painterResource(uk.co.welnevio.android.R.drawable.clear_m_default, composer, 0), StringResources_androidKt.stringResource(uk.co.welnevio.android.R.string.clear_search_content_desc, composer, 0), iconTints, null, null, 0.0F, composer, 384, 120);
        }
        else {
          composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
      }
      default: {
        Predicate predicate = (Predicate)first;
        // The first argument is unused here; Locale.toLanguageTag gives the locale as a BCP 47
        // string.
        return ((LanguageTagLocale)second).locale.toLanguageTag();
      }
    }
  }
}
