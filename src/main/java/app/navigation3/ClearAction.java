/*
 * A no-argument callback that pops the current screen off the stored NavigationManager and returns
 * Unit.
 */
package app.navigation3;

import navigation3.NavigationManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClearAction implements Function0 {
    public final NavigationManager config;
    public ClearAction(NavigationManager config) {
        this.config = config;
    }

    @Override
    public final Object invoke() {
        this.config.popScreen();
        return Unit.INSTANCE;
    }
}
