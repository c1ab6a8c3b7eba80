/*
 * Draws the product page error title as styled text tagged PDP_ERROR_TITLE, reading its style and
 * color from the theme locals, or skips when Compose reports that nothing changed.
 */
package app.product;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.TestTagKt;
import app.text.TextKt;
import app.theme.ThemeColors;
import app.theme.ThemeShapes;
import app.theme.ThemeUtils;
import androidx.compose.ui.res.StringResources_androidKt;
import style.TextAlignment;
import kotlin.Unit;

public final class ErrorDialogContent implements Function2 {

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        int changedFlags = ((Integer) o1).intValue();
        // When the low two bits equal 2 the inputs are unchanged, which lets shouldExecute skip.
        // For flags 6 the check gives false; for 7 it gives true.
        if (composer.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
            Modifier.Companion companion = Modifier.Companion;
            Modifier testTag = TestTagKt.testTag(companion, "PDP_ERROR_TITLE");
                    
            String error_title = StringResources_androidKt.stringResource(uk.co.welnevio.android.R.string.pdp_error_title, composer, 0);
            // Shifted left by six, this becomes 384 in the flags argument of StyledText.
            int textFlags = 6;
            TextKt.StyledText(error_title,
                    ((ThemeShapes) composer.consume(ThemeUtils.LocalSpacing)).titleStyle(), testTag,
                    ((ThemeColors) composer.consume(ThemeUtils.LocalPalette)).textColor(), 0L, null, 0L, null,
                    new TextAlignment(3), 0L, 0, false, 0, 0, null, composer, textFlags << 6, 0, 260080);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
