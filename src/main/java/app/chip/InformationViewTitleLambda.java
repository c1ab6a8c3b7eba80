/*
 * Draws TextInfo's text, style and color through TextKt.StyledText under the test tag
 * information_view_title, with the same fixed extra arguments as the subtitle lambda: zeros,
 * nulls, false, h_2.box(3) and flags 384, 0 and 260080.
 */
package app.chip;

import app.text.TextKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import u5.h_2;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.TestTagKt;

// Renders the title line from the text info.
public final class InformationViewTitleLambda implements Function2 {

    public final TextInfo holder;

    public InformationViewTitleLambda(TextInfo holder) {
        this.holder = holder;
    }

    @Override
    public final Object invoke(Object composerParam, Object intParam) {
        Composer composer = (Composer) composerParam;
        int bits = (Integer) intParam;
        if (composer.shouldExecute((bits & 3) != 2, bits & 1)) {
            // The replace group keyed 2146285336 wraps the text call and must be closed by the
            // matching endReplaceGroup below, or the composer's group nesting would be left open.
            composer.startReplaceGroup(2146285336);
            Modifier titleModifier = TestTagKt.testTag(
                    Modifier.Companion, "information_view_title");
            TextInfo holder = this.holder;
            TextKt.StyledText(
                    holder.text, holder.textStyle, titleModifier, holder.textColor,
                    0L, null, 0L, null, h_2.box(3),
                    0L, 0, false, 0, 0, null, composer, 384, 0, 260080);
            composer.endReplaceGroup();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
