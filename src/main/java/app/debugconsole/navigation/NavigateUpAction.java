/*
 * Callback that makes the captured NavController navigate up each time it runs and returns Unit.
 */
package app.debugconsole.navigation;

import app.navigation.types.NavController;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class NavigateUpAction implements Function0 {
    public final NavController navigation;

    public NavigateUpAction(NavController navigation) {
        this.navigation = navigation;
    }

    @Override
    public final Object invoke() {
        navigation.navigateUp();
        return Unit.INSTANCE;
    }
}
