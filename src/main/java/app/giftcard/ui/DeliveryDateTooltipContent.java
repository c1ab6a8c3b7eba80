/*
 * Draws the delivery date tooltip. Its title and body both come from string resources and go to
 * GiftCardScreens.AlertContent together with the dismiss callback.
 */
package app.giftcard.ui;

import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import uk.co.welnevio.android.R;

public final class DeliveryDateTooltipContent implements Function2 {
    public final Function1 onDismiss;

    public DeliveryDateTooltipContent(Function1<? super String, Unit> onDismiss) {
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // When the low two bits of the changed int equal 2 (for example changed = 2), the Composer
        // may skip the body; with changed = 0 it must run it.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            String stringResource = StringResources_androidKt.stringResource(R.string.e_voucher_delivery_date_tooltip_lbl, composer, 0);
            String stringResource2 = StringResources_androidKt.stringResource(R.string.e_voucher_delivery_date_tooltip_body, composer, 0);
            GiftCardScreens.AlertContent(stringResource, stringResource2, this.onDismiss, composer, 384);
        } else {
            // Skipping still has to close the group, which leaves the alert from the last run in
            // place.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
