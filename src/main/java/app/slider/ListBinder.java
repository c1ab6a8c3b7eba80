/*
 * Captures the arguments of one ListLayout.content call and replays them as a two-argument
 * composable function. These are a key, an id, a count, two callbacks, a date model, a number
 * range, a style, a measure rule, a config and an input state. Invoke adds only the Composer and a
 * change-flags value.
 */
package app.slider;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ListBinder implements Function2 {
    public final Long key;
    public final long id;
    public final int count;
    public final Function1 onItem;
    public final Function1 onSelect;
    public final h3.DateModel layout;
    public final ay.NumberRange scroll;
    public final ItemStyle style;
    public final MeasureRule measure;
    public final ListConfig config;
    public final d4.InputState state;

    public ListBinder(Long key, long id, int count, Function1 onItem, Function1 onSelect, h3.DateModel layout, ay.NumberRange scroll, ItemStyle style, MeasureRule measure, ListConfig config, d4.InputState state, int flags) {
        this.key = key;
        this.id = id;
        this.count = count;
        this.onItem = onItem;
        this.onSelect = onSelect;
        this.layout = layout;
        this.scroll = scroll;
        this.style = style;
        this.measure = measure;
        this.config = config;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // The change flags always come from the constant 1 and not from any captured value, so
        // every invoke passes the same flags to content.
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        ListLayout.content(this.key, this.id, this.count, this.onItem, this.onSelect, this.layout, this.scroll, this.style, this.measure, this.config, this.state, composer, changed);
        return Unit.INSTANCE;
    }
}
