/*
 * Composes a full-width header showing the captured title. It uses the header text style from the
 * spacing theme and colors from the palette's header background and content entries.
 */
package app.ui.buttons;

import app.text.TextKt;

import app.theme.ThemeColors;
import app.theme.ThemeShapes;
import app.theme.ThemeUtils;

import b2.ModifierBuilder;

import kotlin.Unit;

import f4.DefaultPadding;

import androidx.compose.foundation.layout.SizeKt;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

// Lambda that conditionally composes StyledText or skips to group end
public final class TitleBarLambda implements Function2 {
    public final String title;

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        int changedValue = (Integer) changed;
        // The run branch comes first here and the skip sits in the else, with the same outcome as
        // a guard clause.
        if (composer2.shouldExecute((changedValue & 3) != 2, changedValue & 1)) {
            // Three theme locals are consumed in argument order: spacing for the style, then the
            // palette for the background, then the palette again for the content color.
            TextKt.StyledText(title,
                ((ThemeShapes) composer2.consume(ThemeUtils.LocalSpacing)).headerText(),
                ModifierBuilder.background(SizeKt.fillMaxWidth(Modifier.Companion, 1.0f),
                    ((ThemeColors) composer2.consume(ThemeUtils.LocalPalette)).headerBackground(),
                    DefaultPadding.value),
                ((ThemeColors) composer2.consume(ThemeUtils.LocalPalette)).headerContent(),
                0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 262128);
        } else {
            // Skipping leaves the previously emitted header in place.
            composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public TitleBarLambda(String title) {
        this.title = title;
    }
}
