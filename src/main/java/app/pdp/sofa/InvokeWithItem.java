/*
 * Defers a selection callback: on invoke it passes the captured SofaOptions to the stored
 * Function1 and returns Unit.
 */
package app.pdp.sofa;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import sofa.models.SofaOptions;

public final class InvokeWithItem implements Function0 {

    @Override
    public final Object invoke() {
        // The result of the callback is ignored; the caller always receives Unit.
        this.$updatedSelection.invoke(this.$selection);
        return Unit.INSTANCE;
    }

    public final SofaOptions $selection;

    public final Function1 $updatedSelection;

    public InvokeWithItem(Function1 updatedSelection, SofaOptions selection) {
        this.$updatedSelection = updatedSelection;
        this.$selection = selection;
    }
}
