/*
 * Builds route arguments from the uuid of the captured NetworkRequestDetails screen. The uuid is
 * read on each call, not copied at construction.
 */
package app.debugconsole.navigation;

import kotlin.jvm.functions.Function0;

import routing.RouteArgs;

public final class ScreenRouteProvider implements Function0 {
    public final DebugConsoleScreens.NetworkRequestDetails screens;

    public ScreenRouteProvider(DebugConsoleScreens.NetworkRequestDetails screens) {
        this.screens = screens;
    }

    @Override
    public final Object invoke() {
        return RouteArgs.of(this.screens.uuid);
    }
}
