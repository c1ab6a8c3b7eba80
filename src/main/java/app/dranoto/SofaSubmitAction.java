/*
 * Launches quick-buy analytics for a sofa product page: invoke wraps the captured view model, item
 * id, style and size in a QuickBuyAnalytics task and hands it to CoroutineLauncher with the
 * captured scope.
 */
package app.dranoto;

import app.size.SizeItem;

import pricing.local.StyleConfiguration;

import t00.CoroutineLauncher;

import kotlinx.coroutines.CoroutineScope;

import totalplatform.features.pdp.viewmodel.PdpSofaViewModel;

import totalplatform.features.pdp.viewmodel.QuickBuyAnalytics;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class SofaSubmitAction implements Function0 {
    public final String itemId;
    public final StyleConfiguration style;
    public final PdpSofaViewModel viewModel;
    public final CoroutineScope scope;
    public final SizeItem size;

    /**
     * Every invocation launches a fresh task with the same captured values, so calling it twice
     * tracks twice.
     */
    public SofaSubmitAction(CoroutineScope coroutineScope, PdpSofaViewModel pdpSofaViewModel, String str, StyleConfiguration styleConfiguration, SizeItem sizeItem) {
        this.scope = coroutineScope;
        this.viewModel = pdpSofaViewModel;
        this.itemId = str;
        this.style = styleConfiguration;
        this.size = sizeItem;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        PdpSofaViewModel pdpSofaViewModel = this.viewModel;
        QuickBuyAnalytics quickBuyAnalytics = new QuickBuyAnalytics(pdpSofaViewModel, this.itemId, this.style, this.size, null);
        // invoke returns Unit right after launching, so the caller cannot tell from the result
        // when or whether the analytics work completes.
        CoroutineLauncher.launch(this.scope, null, null, quickBuyAnalytics, 3);
        return Unit.INSTANCE;
    }
}
