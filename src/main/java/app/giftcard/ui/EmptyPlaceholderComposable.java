/*
 * Stateless composable lambda that draws GiftCardScreens.GiftCardTooltip with zero flags, unless
 * the composer lets this group be skipped.
 */
package app.giftcard.ui;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class EmptyPlaceholderComposable implements Function2 {
    public EmptyPlaceholderComposable() {
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        int bits = (Integer) changedValue;
        // A skip can only be offered when the low two bits of the mask are 2; for any other value
        // the first argument is true.
        if (composer.shouldExecute((bits & 3) != 2, bits & 1)) {
            GiftCardScreens.GiftCardTooltip(0, composer);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
