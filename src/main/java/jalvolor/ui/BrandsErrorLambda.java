/*
 * Composable body that draws the brands error title. It reads a string resource, and the title
 * style and colour from composition locals, then draws them with StyledText, or skips the group
 * when the composer finds no work to do.
 */
package jalvolor.ui;

import app.text.TextKt;

import app.theme.ThemeColors;

import app.theme.ThemeShapes;

import app.theme.ThemeUtils;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.res.StringResources_androidKt;

import androidx.compose.runtime.Composer;

import text.TextAlignment;

public final class BrandsErrorLambda implements Function2 {
    public BrandsErrorLambda() {
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // A changed value of 2 gives (false, 0) and a value of 3 gives (true, 1). When the call
        // returns false, the group is skipped.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            TextKt.StyledText(StringResources_androidKt.stringResource(uk.co.welnevio.android.R.string.az_brands_error_title, composer, 0), ((ThemeShapes) composer.consume(ThemeUtils.localSpacing)).titleStyle(),
                    null, ((ThemeColors) composer.consume(ThemeUtils.localPalette)).titleColor(), 0L, null, 0L, null, new TextAlignment(3), 0L, 0, false, 0, 0, null,
                    composer, 0, 0, 260084);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
