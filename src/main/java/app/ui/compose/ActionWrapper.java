/*
 * Adapts a one-argument action into a no-argument callback by binding it to a fixed
 * RecommendationItem. Each invoke passes that item to the action and returns Unit.
 */
package app.ui.compose;

import navigation2.RecommendationItem;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActionWrapper implements Function0 {
    public final Function1 action;
    public final RecommendationItem item;

    public ActionWrapper(Function1 action, RecommendationItem item) {
        this.action = action;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        action.invoke(item);
        return Unit.INSTANCE;
    }
}
