/*
 * Holds the arguments for one DeliverySelectorSheets.showDeliverySelector call and replays them
 * whenever invoke receives a Composer. The incoming changed int is ignored, and a fixed mask from
 * updateChangedFlags is passed instead.
 */
package app.giftcard.ui;

import giftcard.GiftCardDeliveryOption;
import java.time.LocalDate;
import java.util.List;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DeliveryDateContent implements Function2 {
    public final List entries;
    public final GiftCardDeliveryOption item;
    public final LocalDate deliveryDate;
    public final Function0 onClick;
    public final Function1 onDateChange;
    public final boolean isGift;
    public final SelectableDateRange state;

    /**
     * Parameters arrive in the order showDeliverySelector takes them, not in field order, and the
     * trailing int is not stored.
     */
    public DeliveryDateContent(List entries, Function0 onClick, GiftCardDeliveryOption item, boolean isGift, LocalDate deliveryDate, SelectableDateRange state, Function1 onDateChange, int unused) {
        this.entries = entries;
        this.onClick = onClick;
        this.item = item;
        this.isGift = isGift;
        this.deliveryDate = deliveryDate;
        this.state = state;
        this.onDateChange = onDateChange;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        // The first argument must be a Composer and the second a Number, or a cast fails, even
        // though the number itself is not used.
        Composer composer = (Composer) composerValue;
        ((Number) changedValue).intValue();
        DeliverySelectorSheets.showDeliverySelector(this.entries, this.onClick, this.item, this.isGift, this.deliveryDate, this.state, this.onDateChange, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
