/*
 * Composable content lambda that draws the stored string as themed text tagged
 * APP_SETTINGS_TEXT_BUTTON. It skips the group when Compose reports no work is needed.
 */
package app.settings.components;

import app.text.TextKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.platform.TestTagKt;

import text.TextAlignment;

import app.theme.ParagraphTheme;
import app.theme.ThemeColors;
import app.theme.ThemeShapes;
import app.theme.ThemeUtils;

import androidx.compose.ui.Modifier;

public final class SettingsButtonAction implements Function2 {
    public final String tag;

    public SettingsButtonAction(String str) {
        this.tag = str;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // shouldExecute receives whether the low two change bits differ from 2, together with the
        // low bit. When it returns false, the group is skipped rather than redrawn.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            Modifier testTag = TestTagKt.testTag(Modifier.Companion, "APP_SETTINGS_TEXT_BUTTON");
            // The paragraph style comes from the spacing composition local and the colour from the
            // palette local, so both follow the surrounding theme.
            ParagraphTheme paragraphStyle = ((ThemeShapes) composer.consume(ThemeUtils.LocalSpacing)).paragraphStyle();
            long textColor = ((ThemeColors) composer.consume(ThemeUtils.LocalPalette)).textColor();
            TextAlignment textAlignment = new TextAlignment(2);
            // The text is drawn with the test-tag modifier, so UI tests can locate it by that tag.
            TextKt.StyledText(this.tag, paragraphStyle, testTag, textColor, 0L, null, 0L, null, textAlignment, 0L, 0, false, 0, 0, null, composer, 0, 0, 260080);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
