/*
 * Sets a held Compose MutableState to true on each invoke and returns Unit, so repeated calls
 * leave the state true.
 */
package shoppingbag.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TrueSetterAction implements Function0 {
    /**
     * State written by this action; any holder of the same MutableState instance sees the change.
     */
    public final androidx.compose.runtime.MutableState flag;

    public TrueSetterAction(androidx.compose.runtime.MutableState flag) {
        this.flag = flag;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        androidx.compose.runtime.MutableState mutableState2 = this.flag;
        Boolean bool = Boolean.TRUE;
        mutableState2.setValue(bool);
        return Unit.INSTANCE;
    }
}
