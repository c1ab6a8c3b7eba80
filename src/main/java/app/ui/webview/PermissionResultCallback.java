/*
 * Passes a permission answer to the view model together with the permission string held in
 * pendingPermission, then clears that state to null.
 */
package app.ui.webview;

import kotlin.Unit;

import androidx.compose.runtime.MutableState;

import totalplatform.core.webcommon.WebViewModel;

import kotlin.jvm.functions.Function1;

public final class PermissionResultCallback implements Function1 {
    public final WebViewModel viewModel;
    public final MutableState pendingPermission;

    public PermissionResultCallback(WebViewModel webViewModel, MutableState pendingPermission) {
        this.viewModel = webViewModel;
        this.pendingPermission = pendingPermission;
    }

    @Override
    public final Object invoke(Object o) {
        // The argument is unboxed, so a null or non-Boolean value throws before the view model is
        // reached.
        boolean granted = (Boolean) o;
        MutableState pending = this.pendingPermission;
        String value = (String) pending.getValue();
        // The string is read before the state is cleared below; doing those steps the other way
        // round would give the view model null.
        viewModel.handlePermissionResult(granted, value);
        pending.setValue(null);
        return Unit.INSTANCE;
    }
}
