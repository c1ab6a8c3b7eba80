/*
 * Click handler that first navigates to the AI personal shopper screen. It then reports the type
 * name of the screen held in the shared state to onNavigate.
 */
package app.alreza;

import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import navigation3.NavigationManager;
import navigation3.Screen;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class RefreshAction implements Function0 {
    public final NavigationManager navigationManager;
    public final Function1 onNavigate;
    public final MutableState screenState;

    public RefreshAction(NavigationManager navigationManager, Function1 onNavigate, MutableState screenState) {
        this.navigationManager = navigationManager;
        this.onNavigate = onNavigate;
        this.screenState = screenState;
    }

    @Override
    public final Object invoke() {
        Screen.AiPersonalShopper shopper = Screen.AiPersonalShopper.INSTANCE;
        NavigationManager.navigate(navigationManager, null, false, shopper, false, 11);
        // The state is read after navigate returns, so onNavigate gets whatever screen the state
        // holds at that moment. Swapping the two steps would read the state before navigate has
        // run.
        String typeName = ((Screen) screenState.getValue()).getTypeName();
        onNavigate.invoke(typeName);
        return Unit.INSTANCE;
    }
}
