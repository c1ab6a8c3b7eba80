package app.compose2;

import app.ui.components.FilterGroup;
import androidx.compose.runtime.State;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.foundation.pager.PagerState;

// Lambda that maps a pager state value to a downstream event.
public final class PagerStateMapper implements Function0 {

    public final int kind;
    public final Function1 callback;
    public final Object source;

    public PagerStateMapper(Function1 callback, Object source, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.source = source;
    }

    /**
     * Kind 0 sends the current page of a PagerState, and kind 1 sends a FilterGroup value. Any other kind sends a
     * state's Boolean.
     */
    @Override
    public Object invoke() {
        switch (kind) {
            case 0: {
                Integer index = ((PagerState) source).getCurrentPage();
                callback.invoke(index);
                return Unit.INSTANCE;
            }
            case 1: {

                // This reads the value at invoke time, so later FilterGroup changes are seen.
                String value = ((FilterGroup) source).getFilterInfo().value;
                callback.invoke(value);
                return Unit.INSTANCE;
            }
            default: {

                Boolean value = (Boolean)((State) source).getValue();
                // Unboxing makes a null state value throw NullPointerException before the callback
                // runs.
                value.booleanValue();
                // The callback must return a String or null. Anything else throws
                // ClassCastException.
                return (String) callback.invoke(value);
            }
        }
    }
}
