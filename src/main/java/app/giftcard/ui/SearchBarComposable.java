/*
 * One class serving two composable lambdas, selected by mode. Mode 0 draws nothing, and any other
 * mode draws a FeaturesLabel with the literal text "Search...".
 */
package app.giftcard.ui;

import kotlin.Unit;
import app.slider.FeaturesLabelComposable;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class SearchBarComposable implements Function2 {
    public final int mode;

    public SearchBarComposable(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        switch (mode) {
            case 0: {
                Composer composer = (Composer) composerValue;
                int bits = (Integer) changedValue;
                // This branch emits no content even when execution is allowed; it only calls
                // skipToGroupEnd when a skip is permitted.
                if (!composer.shouldExecute((bits & 3) != 2, bits & 1)) {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerValue;
                int bits = (Integer) changedValue;
                if (composer.shouldExecute((bits & 3) != 2, bits & 1)) {
                    // Only the text is supplied; every other argument is null, zero or false,
                    // followed by the fixed masks.
                    FeaturesLabelComposable.FeaturesLabel(
                            "Search...", null, 0L, 0L,
                            null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
