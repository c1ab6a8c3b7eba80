/*
 * Draws a close icon as a composable body. When the composer runs it, the close drawable and close
 * string are loaded as resources and a tint is read from the palette provided through
 * ThemeUtils.LocalPalette, and all three go to r9_2.a. When it is skipped, skipToGroupEnd closes
 * the group. It always returns Unit.
 */
package app.compose2;

import app.theme.ThemeColors;
import app.theme.ThemeUtils;
import app.slider.r9_2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

// Lambda hosting a close icon composable.
public final class CloseIconLambda implements Function2 {
    @Override
    public Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        int changed2 = (Integer) changed;
        // The low two bits of changed decide skipping: changed 2 makes the first argument false,
        // so the composer may skip, while changed 3 makes it true and the body runs.
        if (composer2.shouldExecute((changed2 & 3) != 2, changed2 & 1)) {
            int iconRes = uk.co.welnevio.android.R.drawable.cross_m_default;
            Painter iconId = PainterResources_androidKt.painterResource(iconRes, composer2, 0);
            int labelId = uk.co.welnevio.android.R.string.close;
            String description = StringResources_androidKt.stringResource(labelId, composer2, 0);
            Object obj = ThemeUtils.LocalPalette;
            ThemeColors palette = (ThemeColors) composer2.consume(obj);
            long tint = palette.tokenC1();
            int bits = 8;
            r9_2.a(iconId, description, null, tint, composer2, bits, 4);
        } else {
            composer2.skipToGroupEnd();
        }
        Unit result = Unit.INSTANCE;
        return result;
    }
}
