/*
 * Holds the arguments of one FitChipRow.FitChips call and replays that call when invoked as a
 * two-argument function with a Composer and an Integer. The invoke method casts the first argument
 * to Composer, adjusts the stored flag bits through RecomposeScopeImplKt.updateChangedFlags, and
 * passes the five captured values, the composer and the adjusted flags to FitChips before
 * returning Unit.
 */
package app.compose.callbacks;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentInvoker implements Function2 {
    public final int key;
    public final Function1 onChange;
    public final int mode;
    public final Function1 onSelect;
    public final Function1 onDismiss;
    public final int $flag;

    public ContentInvoker(int i, Function1 function1, int i2, Function1 function12, Function1 function13, int i3) {
        this.key = i;
        this.onChange = function1;
        this.mode = i2;
        this.onSelect = function12;
        this.onDismiss = function13;
        this.$flag = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 of $flag is forced on before RecomposeScopeImplKt.updateChangedFlags; the second argument's value is unboxed but
        // not used.
        int set = RecomposeScopeImplKt.updateChangedFlags(this.$flag | 1);
        // The five captured values are passed in the same order the constructor received them.
        FitChipRow.FitChips(key, onChange, mode, onSelect, onDismiss, composer, set);
        return Unit.INSTANCE;
    }
}
