/*
 * Composes an app bar title as styled text. It tags the caller's modifier for tests, takes the
 * title paragraph style from the spacing theme local, and passes the string and line limit to
 * StyledText. When the composer reports nothing changed, it skips the whole group instead.
 */
package app.ui.buttons;

import app.text.TextKt;

import app.theme.ParagraphTheme;
import app.theme.ThemeShapes;
import app.theme.ThemeUtils;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.platform.TestTagKt;

// Lambda that composes a styled text title with a test tag and custom modifier
public final class AppBarTitleLambda implements Function2 {
    public final Modifier modifier;
    public final String title;
    public final int maxLines;

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        int changedValue = (Integer) changed;
        if (!composer2.shouldExecute((changedValue & 3) != 2, changedValue & 1)) {
            composer2.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        Modifier testTagMod = TestTagKt.testTag(this.modifier, "TP_STANDARD_APP_BAR_TITLE");
        // consume reads the nearest provided value of LocalSpacing, so the style follows whichever
        // theme encloses this composition.
        ThemeShapes spacing = (ThemeShapes) composer2.consume(ThemeUtils.LocalSpacing);
        ParagraphTheme title = spacing.titleText();
        // maxLines is the only caller value among the trailing arguments. The rest are fixed for
        // every instance.
        TextKt.StyledText(this.title, title, testTagMod, 0L, 0L, null, 0L, null, null, 0L, 2, false, this.maxLines, 0, null, composer2, 0, 3072, 221176);
        return Unit.INSTANCE;
    }

    /**
     * The constructor order (maxLines, title, modifier) differs from the field order, so callers
     * must pass maxLines first.
     */
    public AppBarTitleLambda(int maxLines, String title, Modifier modifier) {
        this.modifier = modifier;
        this.title = title;
        this.maxLines = maxLines;
    }
}
