/*
 * Replays ProductComposablesKt.SizeDropDown with the stored text, label, enabled flag, long id and
 * action, passing the Composer that Compose supplies on each invoke.
 */
package app.product;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

public final class TextInvoker implements Function2 {
    public final String text;
    public final String label;
    public final boolean enabled;
    /**
     * A long value handed on unchanged; no conversion happens here.
     */
    public final long id;
    public final Function0 action;
    /**
     * First change-flags word of the original call. For example, 4 becomes 5 after bit 0 is set.
     */
    public final int flagOne;
    public final int flagTwo;

    public TextInvoker(String text, String label, boolean enabled, long id,
            Function0 action, int flagOne, int flagTwo) {
        this.text = text;
        this.label = label;
        this.enabled = enabled;
        this.id = id;
        this.action = action;
        this.flagOne = flagOne;
        this.flagTwo = flagTwo;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).intValue();
        // Bit 0 of flagOne is forced on before RecomposeScopeImplKt.updateChangedFlags. flagTwo is passed through unchanged as the
        // second flags word.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(flagOne | 1);
        // The incoming Integer only has to unbox. A null or a non-Integer throws before
        // SizeDropDown is reached.
        ProductComposablesKt.SizeDropDown(text, label, enabled, id, action, composer, changedFlags, flagTwo);
        return Unit.INSTANCE;
    }
}
