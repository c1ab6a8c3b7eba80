/*
 * Click callback that reads the String held in labelState at the moment of the click, wraps it in
 * a NavigationVariant screen and navigates there through NavigationDispatch.
 */
package app.debugconsole.navigation;

import app.navigation.types.NavController;
import app.navigation.types.NavigationDispatch;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;

public final class DispatchLabelEvent implements Function0 {
    public final NavController navigation;
    public final MutableState labelState;

    public DispatchLabelEvent(NavController navigation, MutableState labelState) {
        this.navigation = navigation; this.labelState = labelState;
    }

    @Override
    public final Object invoke() {
        // The value is read on each call, not at construction. A non-String value throws
        // ClassCastException, and a null one passes the cast unchanged.
        DebugConsoleScreens.NavigationVariant variant = new DebugConsoleScreens.NavigationVariant((String) this.labelState.getValue());
        NavigationDispatch.navigate(navigation, variant);
        return Unit.INSTANCE;
    }
}
