/*
 * Captures a callback and the component to pass it, delaying the call until invoke runs. The
 * callback's own return value is dropped and Unit is returned instead.
 */
package app.binding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import app.plp.searchbanner.ItemNumbersSearchBannerComponent;

public final class DeferredCallbackInvoker implements Function0 {
    public final Function1 callback;
    public final ItemNumbersSearchBannerComponent component;

    public DeferredCallbackInvoker(Function1 callback, ItemNumbersSearchBannerComponent component) {
        this.callback = callback;
        this.component = component;
    }

    @Override
    public final Object invoke() {
        this.callback.invoke(this.component);
        return Unit.INSTANCE;
    }
}
