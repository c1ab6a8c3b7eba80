/*
 * Draws TextInfo's text with its style and color through TextKt.StyledText, tagged
 * information_view_subtitle so tests can find the node; the remaining arguments are zeros, nulls,
 * false, h_2.box(3) and the fixed flag words 384, 0 and 260080.
 */
package app.chip;

import app.text.TextKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import u5.h_2;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.TestTagKt;

// Renders the subtitle line from the text info.
public final class InformationViewSubtitleLambda implements Function2 {

    public final TextInfo holder;

    public InformationViewSubtitleLambda(TextInfo holder) {
        this.holder = holder;
    }

    @Override
    public final Object invoke(Object composerParam, Object intParam) {
        Composer composer = (Composer) composerParam;
        int bits = (Integer) intParam;
        // Unlike the title lambda, this body puts no replace group around the text call; when
        // skipping, it jumps straight to the group end.
        if (composer.shouldExecute((bits & 3) != 2, bits & 1)) {
            Modifier subtitleModifier = TestTagKt.testTag(
                    Modifier.Companion, "information_view_subtitle");
            TextInfo holder = this.holder;
            TextKt.StyledText(
                    holder.text, holder.textStyle, subtitleModifier, holder.textColor,
                    0L, null, 0L, null, h_2.box(3),
                    0L, 0, false, 0, 0, null, composer, 384, 0, 260080);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
