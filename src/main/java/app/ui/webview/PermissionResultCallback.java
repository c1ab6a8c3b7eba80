package app.ui.webview;

import kotlin.Unit;

import k3.y1_2;

import totalplatform.core.webcommon.WebViewModel;

import kotlin.jvm.functions.Function1;

/**
 * Passes a Boolean grant result to the view model together with the pending value.
 */
public final class PermissionResultCallback implements Function1 {
    public final WebViewModel viewModel;
    public final y1_2 pendingPermission;

    public PermissionResultCallback(WebViewModel webViewModel, y1_2 pendingPermission) {
        this.viewModel = webViewModel;
        this.pendingPermission = pendingPermission;
    }

    @Override
    public final Object invoke(Object o) {
        boolean granted = (Boolean) o;
        y1_2 pending = this.pendingPermission;
        String value = (String) pending.getValue();
        viewModel.handlePermissionResult(granted, value);
        // This is cleared only after the handler runs. Clearing it first would pass null instead
        // of the pending value.
        pending.setValue(null);
        return Unit.INSTANCE;
    }
}
