package app.ui.webview;

import ex.i0_2;

import k3.y1_2;

import totalplatform.core.webcommon.WebViewModel;

import ux.a_2;

/**
 * Saves the view model's pending credentials, then sets the pending state to null. The save always
 * happens first.
 */
public final class SavePendingCredentialsAction implements a_2 {
    public final WebViewModel viewModel;
    public final y1_2 pendingState;

    public SavePendingCredentialsAction(WebViewModel webViewModel, y1_2 pendingState) {
        this.viewModel = webViewModel;
        this.pendingState = pendingState;
    }

    @Override
    public final Object invoke() {
        this.viewModel.savePendingUserCredentials();
        this.pendingState.setValue(null);
        return i0_2.a;
    }
}
