/*
 * Draws the recipient last name tooltip through GiftCardScreens.AlertContent, using the caller's
 * label as the title and a string resource as the body.
 */
package app.giftcard.ui;

import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import uk.co.welnevio.android.R;

public final class GiftCardLastNameTooltipContent implements Function2 {
    public final String label;
    public final Function1 onDismiss;

    public GiftCardLastNameTooltipContent(String label, Function1 onDismiss) {
        this.label = label;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        // The cast to int needs an Integer, so any other Number, such as a Long, throws here,
        // unlike the Number casts used elsewhere.
        int changedBits = (int) changedValue;
        if (composer.shouldExecute((changedBits & 3) != 2, changedBits & 1)) {
            String normalRef = StringResources_androidKt.stringResource(R.string.gift_card_recipient_lname_tooltip_body, composer, 0);
            // Only the body is a resource; the title is whatever label the constructor received.
            GiftCardScreens.AlertContent(label, normalRef, onDismiss, composer, 384);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
