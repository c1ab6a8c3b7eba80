/*
 * Recomposition callback that redraws the brands screen content. It captures every argument of
 * BrandsScreenContent at construction, including the caller's changed flags, and on invoke
 * forwards them with the supplied composer. The incoming changedArg is ignored, and the forwarded
 * flags come from the stored value instead.
 */
package jalvolor.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import app.jalvolor.JalvoLorViewModel;

import jalvolor.BrandUiState;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.foundation.lazy.LazyListState;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;

import androidx.compose.foundation.layout.PaddingValues;

public final class ContentLambda implements Function2 {
    public final Modifier modifier;
    public final PaddingValues themeSpec;
    public final BrandUiState uiState;
    public final LazyListState stringsSpec;
    public final Function1 onLetterSelected;
    public final Function1 onBrandClick;
    public final JalvoLorViewModel viewModel;
    /**
     * Changed flags of the original call, kept so that a later recomposition can reuse them.
     * Invoke sets bit 0 on them before forwarding.
     */
    public final int changed;

    public ContentLambda(Modifier modifier, PaddingValues themeSpec, BrandUiState uiState, LazyListState stringsSpec, Function1 onLetterSelected, Function1 onBrandClick, JalvoLorViewModel viewModel, int changed) {
        this.modifier = modifier;
        this.themeSpec = themeSpec;
        this.uiState = uiState;
        this.stringsSpec = stringsSpec;
        this.onLetterSelected = onLetterSelected;
        this.onBrandClick = onBrandClick;
        this.viewModel = viewModel;
        this.changed = changed;
    }

    /**
     * Returns Unit, so the result of BrandsScreenContent is never passed back to the caller.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Bit 0 is always set before forwarding: changed 4 becomes 5, while 5 stays 5. The result
        // then goes through RecomposeScopeImplKt.updateChangedFlags.
        JalvoLorScreenKt.BrandsScreenContent(this.modifier, this.themeSpec, this.uiState, this.stringsSpec, this.onLetterSelected, this.onBrandClick, this.viewModel, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
