/*
 * Stores each value it is invoked with into the captured NavigationState's initialInfoState and
 * returns Unit.
 */
package navigation;

import kotlin.Unit;

public final class StateUpdater implements kotlin.jvm.functions.Function1 {
    public final NavigationState $stateHolder;

    public StateUpdater(NavigationState stateHolder) {
        this.$stateHolder = stateHolder;
    }

    @Override
    public final Object invoke(Object p1) {
        // A non-null argument of another type throws ClassCastException; null passes the cast and
        // is stored.
        db.j_2 navigationEventInfo = (db.j_2) p1;
        this.$stateHolder.initialInfoState.setValue(navigationEventInfo);
        return Unit.INSTANCE;
    }
}
