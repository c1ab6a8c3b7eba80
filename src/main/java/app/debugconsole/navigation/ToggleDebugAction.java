/*
 * Handles a Boolean toggle. It launches SetEnabledContinuation with the new value in the captured
 * scope, navigates to the Root screen, and then closes the view model.
 */
package app.debugconsole.navigation;

import app.debugconsole.DebugConsoleViewModel;

import app.navigation.types.NavController;
import app.navigation.types.NavigationDispatch;

import kotlin.Unit;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function1;

public final class ToggleDebugAction implements Function1 {
    public final CoroutineScope scope;
    public final NavController navigation;
    public final DebugConsoleViewModel viewModel;

    public ToggleDebugAction(CoroutineScope scope, DebugConsoleViewModel viewModel, NavController navigation) {
        this.scope = scope; this.navigation = navigation; this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean enabled = ((Boolean) obj).booleanValue();
        DebugConsoleViewModel vm = this.viewModel;
        SetEnabledContinuation continuation = new SetEnabledContinuation(vm, enabled, null);
        // launch returns immediately, so the navigation and vm.close() below can run before the
        // continuation finishes.
        BuildersKt.launch$default(this.scope, null, null, continuation, 3, null);
        DebugConsoleScreens.Root root = DebugConsoleScreens.Root.INSTANCE;
        NavigationDispatch.navigate(this.navigation, root);
        // close runs only after the Root navigation has been dispatched.
        vm.close();
        return Unit.INSTANCE;
    }
}
