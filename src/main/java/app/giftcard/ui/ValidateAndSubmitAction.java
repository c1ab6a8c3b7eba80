/*
 * Writes the chosen delivery date into a GiftCardDeliveryOption, then passes the option to
 * onUpdate and runs onDone.
 */
package app.giftcard.ui;

import giftcard.GiftCardDeliveryOption;
import androidx.compose.material3.DatePickerState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ValidateAndSubmitAction implements Function0 {
    public final GiftCardDeliveryOption item;
    public final String text;
    public final DatePickerState formatter;
    public final Function1 onUpdate;
    public final Function0 onDone;

    public ValidateAndSubmitAction(GiftCardDeliveryOption item, String text, DatePickerState formatter, Function1 onUpdate, Function0 onDone) {
        this.item = item;
        this.text = text;
        this.formatter = formatter;
        this.onUpdate = onUpdate;
        this.onDone = onDone;
    }

    @Override
    public final Object invoke() {
        GiftCardDeliveryOption option = this.item;
        // A null option skips everything, onDone included.
        if (option != null) {
            // Calendar options take the captured text and the picker's selected millis; other
            // options use their own description as the chosen value.
            if (option.getShowCalendar()) {
                option.setCustomDateValueSelected(this.text);
                option.setSelectedDate(formatter.getSelectedDateMillis());
            } else {
                option.setCustomDateValueSelected(option.getDescription());
            }
            // The option is changed in place before onUpdate sees it, and onDone runs only after
            // onUpdate returns.
            onUpdate.invoke(option);
            onDone.invoke();
        }
        return Unit.INSTANCE;
    }
}
