/*
 * Restart lambda that calls ConsoleScreen.Screen again with the enabled flag, view model, modifier
 * and navigation captured at construction. A redraw therefore uses the same inputs that the first
 * composition had.
 */
package app.debugconsole.navigation;

import androidx.compose.runtime.RecomposeScopeImplKt;

import app.debugconsole.DebugConsoleViewModel;
import app.navigation.types.NavController;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;

public final class SetupBlock implements Function2 {
    public final boolean enabled;
    public final DebugConsoleViewModel viewModel;
    public final Modifier modifier;
    public final NavController navigation;

    /**
     * The trailing int argument is accepted but not stored.
     */
    public SetupBlock(boolean enabled, DebugConsoleViewModel viewModel, Modifier modifier, NavController navigation, int unused) {
        this.enabled = enabled; this.viewModel = viewModel; this.modifier = modifier; this.navigation = navigation;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The incoming changed value is read but not used; the token passed on comes from
        // RecomposeScopeImplKt.updateChangedFlags(1).
        int token = RecomposeScopeImplKt.updateChangedFlags(1);
        // The composer received by invoke is passed straight through. The token computed above is
        // the last argument.
        ConsoleScreen.Screen(this.enabled, this.viewModel, this.modifier, this.navigation, composer, token);
        return Unit.INSTANCE;
    }
}
