/*
 * Shows a tooltip dialog for the first recipient address line, loading its heading and body from
 * string resources and wiring the stored callback as the dismiss handler.
 */
package app.giftcard.ui;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.res.StringResources_androidKt;

public final class GiftCardTooltipContent implements Function2 {
    public final Function1 onDismiss;

    public GiftCardTooltipContent(Function1 onDismiss) {
        this.onDismiss = onDismiss;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            // Both strings are resolved through the composer each time the body runs, and only
            // then; a skipped invocation reads no resources.
            String title = StringResources_androidKt.stringResource(uk.co.welnevio.android.R.string.gift_card_recipient_address1_tooltip_lbl, composer, 0);
            String body = StringResources_androidKt.stringResource(uk.co.welnevio.android.R.string.gift_card_recipient_address1_tooltip_body, composer, 0);
            GiftCardScreens.TooltipDialog(title, body, this.onDismiss, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
