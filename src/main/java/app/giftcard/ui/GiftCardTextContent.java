/*
 * Draws GiftCardScreens.DeliveryDateField with a stored title, skipping to the group end when the
 * composer reports it may skip.
 */
package app.giftcard.ui;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class GiftCardTextContent implements Function2 {
    public final String title;

    public GiftCardTextContent(String title) {
        this.title = title;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            // The change mask passed is always 0, whatever the incoming int.
            GiftCardScreens.DeliveryDateField(this.title, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
