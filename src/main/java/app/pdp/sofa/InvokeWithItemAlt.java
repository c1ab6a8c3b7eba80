/*
 * Holds a SofaOptions and a Function1, and on invoke calls the function with that option and
 * returns Unit, the same as InvokeWithItem.
 */
package app.pdp.sofa;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import sofa.models.SofaOptions;

public final class InvokeWithItemAlt implements Function0 {

    @Override
    public final Object invoke() {
        // The callback's own return value is dropped in favour of Unit.
        this.$updatedSelection.invoke(this.$selection);
        return Unit.INSTANCE;
    }

    public final SofaOptions $selection;

    public final Function1 $updatedSelection;

    public InvokeWithItemAlt(Function1 updatedSelection, SofaOptions selection) {
        this.$updatedSelection = updatedSelection;
        this.$selection = selection;
    }
}
