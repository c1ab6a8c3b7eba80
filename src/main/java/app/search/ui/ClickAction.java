/*
 * Turns a one-argument click callback and a fixed navigation item into a no-argument action; every
 * invoke passes the same stored item to the callback.
 */
package app.search.ui;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import navigation2.NavigationUiModel;

public final class ClickAction implements Function0 {
    public final Function1 onClick;
    public final NavigationUiModel item;

    public ClickAction(NavigationUiModel item, Function1 onClick) {
        this.onClick = onClick;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        this.onClick.invoke(this.item);
        return Unit.INSTANCE;
    }
}
