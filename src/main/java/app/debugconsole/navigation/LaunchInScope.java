/*
 * Callback that starts a DeleteLogsCoroutine for the captured view model and returns Unit without
 * waiting for the coroutine to run or finish.
 */
package app.debugconsole.navigation;

import app.debugconsole.DebugConsoleViewModel;
import app.debugconsole.DeleteLogsCoroutine;

import kotlin.Unit;

import androidx.lifecycle.ViewModelKt;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;

public final class LaunchInScope implements Function0 {
    public final DebugConsoleViewModel viewModel;

    public LaunchInScope(DebugConsoleViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        DebugConsoleViewModel viewModel = this.viewModel;
        // DeleteLogsCoroutine runs in the view model's viewModelScope, not in the
        // caller's scope.
        BuildersKt.launch$default(ViewModelKt.getViewModelScope(viewModel), null, null, new DeleteLogsCoroutine(viewModel, null), 3, null);
        // The launch returns as soon as the coroutine is scheduled, so callers cannot tell from
        // this result whether the deletion has finished.
        return Unit.INSTANCE;
    }
}
