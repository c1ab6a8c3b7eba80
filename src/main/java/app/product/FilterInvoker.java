/*
 * Replays one ProductComposablesKt.SizeList call. The item list, the enabled flag, the selected
 * index, three more flags and two callbacks are captured once and handed back with the current
 * Composer each time Compose invokes the lambda.
 */
package app.product;

import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

public final class FilterInvoker implements Function2 {
    public final List items;
    public final boolean enabled;
    /**
     * This value is boxed and may be null. It is passed on as it stands, with no unboxing.
     */
    public final Integer selected;
    public final boolean flagOne;
    public final boolean flagTwo;
    public final boolean flagThree;
    public final Function1 onChange;
    public final Function0 onReset;
    /**
     * Change flags of the original call. The two words are kept apart because SizeList takes two
     * flags arguments.
     */
    public final int changed;
    public final int changedTwo;

    public FilterInvoker(List items, boolean enabled, Integer selected,
            boolean flagOne, boolean flagTwo, boolean flagThree, Function1 onChange, Function0 onReset,
            int changed, int changedTwo) {
        this.items = items;
        this.enabled = enabled;
        this.selected = selected;
        this.flagOne = flagOne;
        this.flagTwo = flagTwo;
        this.flagThree = flagThree;
        this.onChange = onChange;
        this.onReset = onReset;
        this.changed = changed;
        this.changedTwo = changedTwo;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).intValue();
        // Only the first flags word has bit 0 forced on before RecomposeScopeImplKt.updateChangedFlags. changedTwo is passed
        // through unchanged as the second word.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        // The Integer argument is read only as a type check and does not affect the flags.
        ProductComposablesKt.SizeList(items, enabled, selected, flagOne, flagTwo, flagThree, onChange, onReset, composer, changedFlags, changedTwo);
        return Unit.INSTANCE;
    }
}
