/*
 * Records a quick-buy analytics event for a fixed item, style and size by calling the view model's
 * quick-buy analytics delegate with the values captured at construction.
 */
package app.dranoto;

import app.size.SizeItem;

import pricing.local.StyleConfiguration;

import totalplatform.features.pdp.viewmodel.PdpViewModel;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class QuickBuyAnalyticsAction implements Function0 {
    public final String itemId;
    public final StyleConfiguration style;
    public final PdpViewModel viewModel;
    public final SizeItem size;

    public QuickBuyAnalyticsAction(PdpViewModel pdpViewModel, String str, StyleConfiguration styleConfiguration, SizeItem sizeItem) {
        this.viewModel = pdpViewModel;
        this.itemId = str;
        this.style = styleConfiguration;
        this.size = sizeItem;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        SizeItem sizeItem = this.size;
        // The delegate is called directly on the calling thread rather than through a coroutine
        // launcher, and the same captured values are sent again on every call.
        this.viewModel.quickBuyAnalyticsDelegate.trackQuickBuy(this.itemId, this.style, sizeItem);
        return Unit.INSTANCE;
    }
}
