package app.ui.webview;

import ex.i0_2;

import k3.y1_2;

import totalplatform.core.webcommon.WebViewModel;

import ux.a_2;

/**
 * Discards the view model's pending credentials, then sets the pending state to null, in that
 * order.
 */
public final class ClearPendingCredentialsAction implements a_2 {
    public final WebViewModel viewModel;
    public final y1_2 pendingState;

    public ClearPendingCredentialsAction(WebViewModel webViewModel, y1_2 pendingState) {
        this.viewModel = webViewModel;
        this.pendingState = pendingState;
    }

    @Override
    public final Object invoke() {
        this.viewModel.clearPendingUserCredentials();
        this.pendingState.setValue(null);
        return i0_2.a;
    }
}
