/*
 * Click handler that navigates to Screen.AiPersonalShopper and then passes the current screen's
 * type name from the shared MutableState to onNavigate. ScanResultComposable remembers one of
 * these and hands it to the app bar as its reload action.
 */
package app.alreza;

import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import navigation3.NavigationManager;
import navigation3.Screen;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ReloadAction implements Function0 {
    public final NavigationManager navigationManager;
    public final Function1 onNavigate;
    public final MutableState screenState;

    public ReloadAction(NavigationManager navigationManager, Function1 onNavigate, MutableState screenState) {
        this.navigationManager = navigationManager;
        this.onNavigate = onNavigate;
        this.screenState = screenState;
    }

    @Override
    public final Object invoke() {
        Screen.AiPersonalShopper shopper = Screen.AiPersonalShopper.INSTANCE;
        NavigationManager.navigate(navigationManager, null, false, shopper, false, 11);
        // The name is read after navigating, so it reflects the state at that moment, not at
        // construction.
        String typeName = ((Screen) screenState.getValue()).getTypeName();
        onNavigate.invoke(typeName);
        return Unit.INSTANCE;
    }
}
