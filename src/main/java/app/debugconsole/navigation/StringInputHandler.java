/*
 * Handles a URL the user chose. It stores the string in selectedUrlFlow, launches
 * SetNavigationVariantAction on the IO dispatcher within the view model's scope, and then
 * navigates up.
 */
package app.debugconsole.navigation;

import androidx.lifecycle.ViewModelKt;

import app.debugconsole.DebugConsoleViewModel;
import app.debugconsole.SetNavigationVariantAction;

import app.navigation.types.NavController;

import kotlin.Unit;

import kotlinx.coroutines.BuildersKt;
import coroutines.DispatcherRegistry;

import kotlin.jvm.functions.Function1;

import scheduling.IoDispatcher;
import scheduling.SchedulerDispatcher;

import viewmodel.CloseableScope;

public final class StringInputHandler implements Function1 {
    public final DebugConsoleViewModel viewModel;
    public final NavController navigation;

    public StringInputHandler(DebugConsoleViewModel viewModel, NavController navigation) {
        this.viewModel = viewModel; this.navigation = navigation;
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        DebugConsoleViewModel viewModel = this.viewModel;
        // The flow is set synchronously before the coroutine is launched, so observers see the new
        // URL even if the coroutine has not started yet.
        viewModel.selectedUrlFlow.setValue(str);
        CloseableScope scope = ViewModelKt.getViewModelScope(viewModel);
        SchedulerDispatcher defaultDispatcher = DispatcherRegistry.defaultDispatcher; BuildersKt.launch$default(scope, IoDispatcher.dispatcher, null, new SetNavigationVariantAction(str, null, viewModel), 2, null);
        // Navigation does not wait for the launched action, so the screen may be left while
        // SetNavigationVariantAction is still running.
        navigation.navigateUp();
        return Unit.INSTANCE;
    }
}
