/*
 * Composable lambda that draws GiftCardDetailsSheetKt.PostcodeTooltip with the stored onAction
 * callback, unless the composer lets this group be skipped.
 */
package app.giftcard.ui;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ActionComposable implements Function2 {
    public final Function1 onAction;

    public ActionComposable(Function1 onAction) {
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        int bits = (Integer) changedValue;
        // The first argument is false only when the low two bits of the changed mask equal 2, so
        // bits 2 gives false while 3 gives true; on skip, skipToGroupEnd passes over the rest of
        // the group.
        if (composer.shouldExecute((bits & 3) != 2, bits & 1)) {
            GiftCardDetailsSheetKt.PostcodeTooltip(onAction, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
