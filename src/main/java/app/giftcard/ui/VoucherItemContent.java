/*
 * Replays one DeliverySelectorSheets.showDateSelector call with item, previousItem and the
 * captured j6_2 whenever invoke receives a Composer.
 */
package app.giftcard.ui;

import giftcard.GiftCardDeliveryOption;
import app.slider.j6_2;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class VoucherItemContent implements Function2 {
    public final j6_2 formatter;
    public final GiftCardDeliveryOption item;
    public final GiftCardDeliveryOption previousItem;
    public final int changedFlags;

    public VoucherItemContent(GiftCardDeliveryOption item, GiftCardDeliveryOption previousItem, j6_2 formatter, int changedFlags) {
        this.item = item;
        this.previousItem = previousItem;
        this.formatter = formatter;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        ((Number) changedValue).intValue();
        // The stored changedFlags gets bit 0 forced on before updateChangedFlags, so 0 and 1 both
        // become 1. The incoming changed int is only unboxed.
        DeliverySelectorSheets.showDateSelector(this.item, this.previousItem, this.formatter, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
