/*
 * A no-argument function dispatched on kind: it returns a FiltersState's selected state, runs a
 * wrapped function, or pops the current navigation screen.
 */
package unnamed;

import app.ui.components.FiltersState;
import navigation3.NavigationManager;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ValueAccessor implements Function0{
    public final int kind;

    public final Object target;

    public ValueAccessor(Object target, int kind) {
    super();
    this.kind = kind;
    this.target = target;
    }

    @Override
    public final Object invoke() {
    int kind = this.kind;
    switch (kind) {
    case 0: {
        // The field is read at call time, so each call returns the current selectedState
        // reference.
        return ((FiltersState)this.target).selectedState;
    }
    case 1: {
        ((Function0)this.target).invoke();
        return Unit.INSTANCE;
    }
    // Any kind above 1 ends up here and pops one screen per call.
    default: {
        ((NavigationManager)this.target).popScreen();
        return Unit.INSTANCE;
    }
    }
    }
}
