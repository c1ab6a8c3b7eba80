/*
 * Replays ShoppingBagScreenKt.ShoppingBagScreen with a captured modifier, padding, back handler
 * and view model each time it is invoked with a composer, and forwards two flag words from the
 * original call.
 */
package shoppingbag.ui;

import totalplatform.features.shoppingbag.ui.ShoppingBagScreenKt;

public final class ShoppingBagScreenLambda implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final androidx.compose.foundation.layout.PaddingValues padding;
    public final kotlin.jvm.functions.Function0 onBack;
    public final totalplatform.features.shoppingbag.viewmodel.SaveForLaterViewModel viewModel;
    /**
     * invoke sets the lowest bit before updateChangedFlags, so for example 2 becomes 3 and 3 stays
     * 3.
     */
    public final int changedFlags;
    /**
     * Passed to ShoppingBagScreen as its final argument exactly as stored, with neither the | 1
     * nor updateChangedFlags applied.
     */
    public final int defaultFlags;

    public ShoppingBagScreenLambda(androidx.compose.ui.Modifier modifier, androidx.compose.foundation.layout.PaddingValues padding, kotlin.jvm.functions.Function0 onBack, totalplatform.features.shoppingbag.viewmodel.SaveForLaterViewModel viewModel, int changedFlags, int defaultFlags) {
        this.modifier = modifier;
        this.padding = padding;
        this.onBack = onBack;
        this.viewModel = viewModel;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Number) changedArg).intValue();
        ShoppingBagScreenKt.ShoppingBagScreen(this.modifier, this.padding, this.onBack, this.viewModel, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
        return kotlin.Unit.INSTANCE;
    }
}
