/*
 * Each call with a string builds a QuickBuyTrack task from the captured sofa view model, item id
 * and that string, and launches it in the coroutine scope given at construction.
 */
package app.dranoto;

import t00.CoroutineLauncher;

import kotlinx.coroutines.CoroutineScope;

import totalplatform.features.pdp.viewmodel.PdpSofaViewModel;

import totalplatform.features.pdp.viewmodel.QuickBuyTrack;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class SofaLaunchWithArg implements Function1 {
    public final PdpSofaViewModel viewModel;
    public final CoroutineScope scope;
    public final String itemId;

    public SofaLaunchWithArg(CoroutineScope coroutineScope, PdpSofaViewModel pdpSofaViewModel, String str) {
        this.scope = coroutineScope;
        this.viewModel = pdpSofaViewModel;
        this.itemId = str;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The argument must be a String; a different type throws ClassCastException before
        // anything is launched.
        QuickBuyTrack quickBuyTrack = new QuickBuyTrack(this.viewModel, this.itemId, (String) obj, null);
        CoroutineLauncher.launch(this.scope, null, null, quickBuyTrack, 3);
        return Unit.INSTANCE;
    }
}
