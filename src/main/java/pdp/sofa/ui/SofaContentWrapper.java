/*
 * Re-invokes SofaScreenKt.SofaUiStateContent with the sofa state, view model, padding, list state
 * and click callback captured at construction, so the composable can be restarted with the same
 * arguments.
 */
package pdp.sofa.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.foundation.layout.PaddingValues;

import androidx.compose.foundation.lazy.LazyListState;

import androidx.compose.runtime.Composer;

import totalplatform.features.pdp.viewmodel.PdpSofaViewModel;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class SofaContentWrapper implements Function2 {
    public final PdpSofaState $sofaState;
    /**
     * The caller's change bits; invoke sets bit 0 on them before they pass through
     * updateChangedFlags.
     */
    public final int $$changed;
    /**
     * $navigator holds the PaddingValues and $theme the LazyListState; both are forwarded in that
     * order as the third and fourth arguments.
     */
    public final PaddingValues $navigator;
    public final Function0 $onClick;
    public final LazyListState $theme;
    public final PdpSofaViewModel $viewModel;

    public SofaContentWrapper(PdpSofaState pdpSofaState, PdpSofaViewModel pdpSofaViewModel, PaddingValues themeSpec, LazyListState stringsSpec, Function0 function0, int i) {
        this.$sofaState = pdpSofaState;
        this.$viewModel = pdpSofaViewModel;
        this.$navigator = themeSpec;
        this.$theme = stringsSpec;
        this.$onClick = function0;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        SofaScreenKt.SofaUiStateContent(this.$sofaState, this.$viewModel, this.$navigator, this.$theme, this.$onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
