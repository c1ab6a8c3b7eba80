/*
 * Stores the inputs for GiftCardScreens.DateRangePicker and makes that call again when invoked
 * with a composer. These are the selection and dismissal callbacks, a composable lambda, an
 * initial LocalDate, an optional selected time in milliseconds, a SelectableDateRange and an
 * enabled flag.
 */
package app.giftcard.ui;

import java.time.LocalDate;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DatePickerComposable implements Function2 {
    public final Function1 onSelect;
    public final ComposableLambdaImpl state;
    public final LocalDate initialDate;
    /**
     * Boxed Long, so it may be null; it is forwarded unchanged to DateRangePicker.
     */
    public final Long selectedMillis;
    public final SelectableDateRange dateFormat;
    public final boolean enabled;
    public final Function1 onDismiss;

    public DatePickerComposable(Function1 onSelect, ComposableLambdaImpl state, LocalDate initialDate,
                         Long selectedMillis, SelectableDateRange dateFormat, boolean enabled,
                         Function1 onDismiss, int i) {
        this.onSelect = onSelect;
        this.state = state;
        this.initialDate = initialDate;
        this.selectedMillis = selectedMillis;
        this.dateFormat = dateFormat;
        this.enabled = enabled;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        ((Integer) changedValue).getClass();
        // A fixed mask goes through updateChangedFlags. The caller's changed value is checked only
        // by the cast above and is not used in the flags.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1572919);
        GiftCardScreens.DateRangePicker(onSelect, state, initialDate, selectedMillis,
                dateFormat, enabled, onDismiss, composer, changed);
        return Unit.INSTANCE;
    }
}
