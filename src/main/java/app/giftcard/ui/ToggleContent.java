package app.giftcard.ui;

import giftcard.GiftCardDeliveryOption;
import k3.o_2;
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
        o_2 composer = (o_2) composerValue;
        ((Number) changedValue).intValue();
        // The low bit is forced on: flags 2 become 3, and 3 stays 3. The incoming second argument
        // has no effect on this.
        int mask = com.google.protobuf.r1_2.d(this.flags | 1);
        DeliverySelectorSheets.showDeliveryOption(checked, item, composer, mask);
        return Unit.INSTANCE;
    }
}
