/*
 * Defers a DatePickers.DatePicker call until Compose runs it with a Composer. It forwards the
 * picker state, a value-change callback, a long, an optional Long, a format spec, colors, a style
 * and a Locale. The flags passed on are a fixed constant, not a caller value.
 */
package app.slider;

import kotlin.Unit;
import pickers.DatePickerState;
import java.util.Locale;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class DateFormatLambda implements Function2 {

    public final DatePickerState modifier;
    public final Function1 onValueChange;
    public final long predicate;
    public final Long height;
    public final DateFormatSpec initialValue;
    public final DateColors style;
    public final DateStyle locale;
    /**
     * Field names do not describe their contents: modifier holds the DatePickerState and
     * timeMillis holds the Locale. Match fields to DatePicker's parameters by position.
     */
    public final Locale timeMillis;

    public DateFormatLambda(DatePickerState datePickerState, Function1 function1, long predicate, Long l, DateFormatSpec initialValue, DateColors yearPickerColors, DateStyle yearPickerStyle, Locale modifier2, int i) {
        this.modifier = datePickerState;
        this.onValueChange = function1;
        this.predicate = predicate;
        // Boxed Long, so it may be null; it is forwarded to DatePicker as is.
        this.height = l;
        this.initialValue = initialValue;
        this.style = yearPickerColors;
        this.locale = yearPickerStyle;
        this.timeMillis = modifier2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Always uses 221185 as the input to updateChangedFlags, whatever the caller passed.
        int $$changed = RecomposeScopeImplKt.updateChangedFlags(221185);
        DatePickers.DatePicker(modifier, onValueChange, predicate, height, initialValue, style, locale, timeMillis, composer, $$changed);
        return Unit.INSTANCE;
    }
}
