/*
 * Draws a text action button labelled Close with the close icon, tinted with the C1 token of the
 * palette read from ThemeUtils.LocalPalette.
 */
package app.cms.ui;

import app.slider.ActionButtonComposable;
import app.theme.ThemeColors;
import app.theme.ThemeUtils;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import icons.CloseIconPainter;
import kotlin.Unit;

public final class CloseButtonContent implements Function2 {
    public CloseButtonContent() {
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // When Composer.shouldExecute returns false, nothing is drawn and the composer skips to
        // the end of the group.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            ActionButtonComposable.TextActionButton(CloseIconPainter.get(), "Close", null, ((ThemeColors) composer.consume(ThemeUtils.LocalPalette)).getTokenC1(), composer, 48, 4);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
