/*
 * Draws the stored hint with app.text.TextKt.StyledText, styled by a paragraph theme taken from
 * the LocalSpacing composition local, unless the composer lets the group be skipped.
 */
package app.giftcard.ui;

import kotlin.Unit;
import app.theme.ParagraphTheme;
import app.theme.ThemeShapes;
import app.theme.ThemeUtils;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class SearchHintComposable implements Function2 {
    public final String hint;

    public SearchHintComposable(String hint) {
        this.hint = hint;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        int bits = (Integer) changedValue;
        if (composer.shouldExecute((bits & 3) != 2, bits & 1)) {
            // consume reads the composition local at this position, so a different ThemeShapes
            // provided above changes the hint style on recomposition.
            ParagraphTheme hintStyle = ((ThemeShapes) composer.consume(ThemeUtils.LocalSpacing)).slotLowerX();
            app.text.TextKt.StyledText(hint, hintStyle, null, 0L, 0L, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262140);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
