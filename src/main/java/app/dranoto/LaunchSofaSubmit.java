/*
 * Starts quick-buy tracking each time it is given a string, pairing that string with the item id
 * fixed at construction and running the work in the view model's own coroutine scope.
 */
package app.dranoto;

import androidx.lifecycle.ViewModelKt;

import t00.CoroutineLauncher;

import totalplatform.features.pdp.viewmodel.PdpViewModel;

import totalplatform.features.pdp.viewmodel.QuickBuyTracking;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class LaunchSofaSubmit implements Function1 {
    public final PdpViewModel viewModel;
    public final String itemId;

    public LaunchSofaSubmit(PdpViewModel pdpViewModel, String str) {
        this.viewModel = pdpViewModel;
        this.itemId = str;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The argument must be a String; any other type throws ClassCastException before anything
        // is launched.
        String str = (String) obj;
        PdpViewModel pdpViewModel = this.viewModel;
        // QuickBuyTracking is handed to CoroutineLauncher with viewModelScope, and invoke returns
        // Unit without waiting for the tracking to run.
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(pdpViewModel), null, null, new QuickBuyTracking(pdpViewModel, this.itemId, str, null), 3);
        return Unit.INSTANCE;
    }
}
