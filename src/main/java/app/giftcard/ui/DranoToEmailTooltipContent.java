/*
 * Draws the recipient email tooltip. It loads a title and a body from string resources and hands
 * them, with the dismiss callback, to GiftCardScreens.AlertContent.
 */
package app.giftcard.ui;

import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import uk.co.welnevio.android.R;

public final class DranoToEmailTooltipContent implements Function2 {
    public final Function1 onDismissRequest;

    public DranoToEmailTooltipContent(Function1 function1) {
        this.onDismissRequest = function1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // The body is skipped only when the Composer allows it after the low two bits of the
        // changed int equal 2; in that case the group is closed without loading the strings.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            String stringResource = StringResources_androidKt.stringResource(R.string.e_voucher_recipient_email_tooltip_lbl, composer, 0);
            String stringResource2 = StringResources_androidKt.stringResource(R.string.e_voucher_recipient_email_tooltip_body, composer, 0);
            // onDismissRequest is passed through untouched, and this holder never invokes it
            // itself.
            GiftCardScreens.AlertContent(stringResource, stringResource2, this.onDismissRequest, composer, 384);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
