/*
 * Serves two kinds of composable content chosen by kind. Kind 0 treats target as a String and
 * draws it as styled text tagged TOOLTIP_BODY. Any other kind treats target as a two-argument
 * composable and calls it with a changed value of 0. Both branches let the composer skip the group
 * when the incoming changed value allows it.
 */
package app.chip;

import app.text.TextKt;
import app.theme.ThemeShapes;
import app.theme.ThemeUtils;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.TestTagKt;
import androidx.compose.ui.Modifier;

public final class DispatchingLambda implements Function2 {
    /**
     * Selects the branch and fixes how target is cast. A mismatch fails with ClassCastException on
     * invoke.
     */
    public final int kind;
    public final Object target;

    public DispatchingLambda(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                // Changed 2 gives a false first argument and a 0 second one, so the composer may
                // skip. Changed 0 or 3 runs the text.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // The second argument is slotLowerH of the ThemeShapes read from
                    // ThemeUtils.LocalSpacing, so the text follows whatever value an ancestor
                    // provides.
                    TextKt.StyledText(
                            (String) this.target,
                            ((ThemeShapes) composer.consume(ThemeUtils.LocalSpacing)).slotLowerH(),
                            TestTagKt.testTag(
                                    Modifier.Companion, "TOOLTIP_BODY"),
                            0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            composer, 384, 0, 262136);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Every kind other than 0, including negative values, lands here.
            default: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    ((Function2) this.target).invoke(composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
