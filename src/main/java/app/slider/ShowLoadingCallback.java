package app.slider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Zero-argument callback that passes a new PriceType built from 1 to the stored callback on each
 * run. ClearStateCallback does the same with 0.
 */
public final class ShowLoadingCallback implements Function0 {

    public final Function1 callback;

    public ShowLoadingCallback(Function1 function1) {
        this.callback = function1;
    }

    @Override
    public final Object invoke() {
        PriceType priceype = new PriceType(1);
        callback.invoke(priceype);
        return Unit.INSTANCE;
    }
}
