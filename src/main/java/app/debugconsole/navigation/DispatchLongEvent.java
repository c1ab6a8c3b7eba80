/*
 * Callback that takes a boxed long, wraps it in a LogDetails screen and navigates to that screen
 * through the captured NavController.
 */
package app.debugconsole.navigation;

import app.navigation.types.NavController;
import app.navigation.types.NavigationDispatch;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class DispatchLongEvent implements Function1 {
    public final NavController navigation;

    public DispatchLongEvent(NavController navigation) {
        this.navigation = navigation;
    }

    @Override
    public final Object invoke(Object obj) {
        // Unboxing throws NullPointerException for a null argument and ClassCastException for
        // anything that is not a Long.
        long longValue = ((Long) obj).longValue();
        DebugConsoleScreens.LogDetails details = new DebugConsoleScreens.LogDetails(longValue);
        NavigationDispatch.navigate(navigation, details);
        return Unit.INSTANCE;
    }
}
