/*
 * A zero-argument callback that builds a new PriceType from 0 on each run and hands it to the
 * stored action. ShowLoadingCallback is the same with 1.
 */
package app.slider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ClearStateCallback implements Function0 {

    public final Function1 action;

    public ClearStateCallback(Function1 function1) {
        this.action = function1;
    }

    @Override
    public final Object invoke() {
        PriceType priceype = new PriceType(0);
        action.invoke(priceype);
        return Unit.INSTANCE;
    }
}
