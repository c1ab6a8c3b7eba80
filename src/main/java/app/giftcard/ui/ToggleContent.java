/*
 * Replays one DeliverySelectorSheets.showDeliveryOption call with a captured checked flag and
 * delivery option.
 */
package app.giftcard.ui;

import giftcard.GiftCardDeliveryOption;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ToggleContent implements Function2 {
    public final boolean checked;
    public final GiftCardDeliveryOption item;
    public final int flags;

    public ToggleContent(boolean checked, GiftCardDeliveryOption item, int flags) {
        this.checked = checked;
        this.item = item;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        ((Number) changedValue).intValue();
        // Bit 0 of the stored flags is forced on before updateChangedFlags, so a stored 6 goes in
        // as 7. The incoming changed int is not used.
        int mask = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        DeliverySelectorSheets.showDeliveryOption(checked, item, composer, mask);
        return Unit.INSTANCE;
    }
}
