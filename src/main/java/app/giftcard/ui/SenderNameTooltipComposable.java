/*
 * Shows the sender-name tooltip in the same way as the recipient version.
 * GiftCardScreens.AlertContent receives the stored label, the e_voucher_sender_name_tooltip_body
 * text and the onInfo callback.
 */
package app.giftcard.ui;

import androidx.compose.ui.res.StringResources_androidKt;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import uk.co.welnevio.android.R;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SenderNameTooltipComposable implements Function2 {
    public final String label;
    public final Function1 onInfo;

    public SenderNameTooltipComposable(String label, Function1 onInfo) {
        this.label = label;
        this.onInfo = onInfo;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        int bits = (Integer) changedValue;
        if (composer.shouldExecute((bits & 3) != 2, bits & 1)) {
            // Only the resource id differs from the recipient tooltip; the flags of 384 and the
            // skip logic are the same.
            String tooltipBody = StringResources_androidKt.stringResource(
                    R.string.e_voucher_sender_name_tooltip_body, composer, 0);
            GiftCardScreens.AlertContent(label, tooltipBody, onInfo, composer, 384);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
