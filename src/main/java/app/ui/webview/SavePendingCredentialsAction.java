/*
 * Commits the view model's pending user credentials, then sets the held Compose state to null so
 * nothing reads as pending. It works like the clear action, with save in place of clear and the
 * same order of steps.
 */
package app.ui.webview;

import kotlin.Unit;

import androidx.compose.runtime.MutableState;

import totalplatform.core.webcommon.WebViewModel;

import kotlin.jvm.functions.Function0;

public final class SavePendingCredentialsAction implements Function0 {
    public final WebViewModel viewModel;
    public final MutableState pendingState;

    public SavePendingCredentialsAction(WebViewModel webViewModel, MutableState pendingState) {
        this.viewModel = webViewModel;
        this.pendingState = pendingState;
    }

    @Override
    public final Object invoke() {
        this.viewModel.savePendingUserCredentials();
        this.pendingState.setValue(null);
        return Unit.INSTANCE;
    }
}
