/*
 * Discards the view model's pending user credentials and then sets the held Compose state to null,
 * so nothing reads as pending. The view model is told first, so if that call throws, the state
 * keeps its value.
 */
package app.ui.webview;

import kotlin.Unit;

import androidx.compose.runtime.MutableState;

import totalplatform.core.webcommon.WebViewModel;

import kotlin.jvm.functions.Function0;

public final class ClearPendingCredentialsAction implements Function0 {
    public final WebViewModel viewModel;
    public final MutableState pendingState;

    public ClearPendingCredentialsAction(WebViewModel webViewModel, MutableState pendingState) {
        this.viewModel = webViewModel;
        this.pendingState = pendingState;
    }

    @Override
    public final Object invoke() {
        this.viewModel.clearPendingUserCredentials();
        this.pendingState.setValue(null);
        return Unit.INSTANCE;
    }
}
