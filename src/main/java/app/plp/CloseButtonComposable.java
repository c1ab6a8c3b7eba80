/*
 * Draws a close icon button titled "Close", tinted with the icon colour of the palette read from
 * the composition through composer.consume.
 */
package app.plp;

import androidx.compose.runtime.Composer;
import app.icons.CloseIconPainter;
import app.slider.ActionButtonComposable;
import app.theme.ThemeColors;
import app.theme.ThemeUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CloseButtonComposable implements Function2<Composer, Integer, Unit> {
    @Override
    public final Unit invoke(Composer composer, Integer num) {
        int flags = num;
        // When the low two bits of the changed flags equal 2 and the composer allows skipping, the
        // body is skipped; for example, flags 2 may skip and flags 0 always draw.
        if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
            ActionButtonComposable.ActionIcon(CloseIconPainter.getIcon(), "Close", null, ((ThemeColors) composer.consume(ThemeUtils.LocalPalette)).iconColor(), composer, 48, 4);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
