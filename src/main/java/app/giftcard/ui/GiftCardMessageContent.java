/*
 * Draws the gift card message label as styled text. It holds no fields, so its output depends only
 * on the Composer's resources and theme.
 */
package app.giftcard.ui;

import app.text.TextKt;
import app.theme.ThemeShapes;
import app.theme.ThemeUtils;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import uk.co.welnevio.android.R;

public final class GiftCardMessageContent implements Function2 {
    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        int changedBits = (int) changedValue;
        if (composer.shouldExecute((changedBits & 3) != 2, changedBits & 1)) {
            String label = StringResources_androidKt.stringResource(R.string.gift_card_recipient_message_lbl, composer, 0);
            // The style comes from the object read through the LocalSpacing composition local at
            // draw time. Apart from the text and style, the arguments are null, zero or false,
            // plus fixed masks.
            TextKt.StyledText(label, ((ThemeShapes) composer.consume(ThemeUtils.LocalSpacing)).slotLowerH(), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262140);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
