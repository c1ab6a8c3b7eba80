/*
 * Replays BagScaffold each time it is invoked with a Composer. It passes the shopping bag and
 * save-for-later view models, padding values, bag state, lazy list state and locale data provider,
 * all captured at construction.
 */
package shoppingbag.ui;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import locale.LocaleDataProvider;
import shoppingbag.state.BagState;
import totalplatform.features.shoppingbag.ui.ShoppingBagScreenKt;
import totalplatform.features.shoppingbag.viewmodel.SaveForLaterViewModel;
import totalplatform.features.shoppingbag.viewmodel.ShoppingBagViewModel;

public final class ShoppingBagRetryWrapper implements Function2 {
    public final androidx.lifecycle.ViewModel owner;
    public final SaveForLaterViewModel viewModel;
    public final androidx.compose.foundation.layout.PaddingValues navState;
    public final BagState uiState;
    /**
     * Lazy list state given to BagScaffold as its fifth argument, with the same instance on every
     * invoke.
     */
    public final androidx.compose.foundation.lazy.LazyListState scope;
    /**
     * Locale data passed straight through to BagScaffold as captured, not read from the view model
     * at call time.
     */
    public final LocaleDataProvider localeDataProvider;

    public ShoppingBagRetryWrapper(ShoppingBagViewModel shoppingBagViewModel, SaveForLaterViewModel saveForLaterViewModel, androidx.compose.foundation.layout.PaddingValues navState, BagState bagState, androidx.compose.foundation.lazy.LazyListState scope, LocaleDataProvider localeDataProvider, int i) {
        // Kept as androidx.lifecycle.ViewModel and cast back in invoke. The field is set only here, so
        // that cast cannot fail.
        this.owner = (androidx.lifecycle.ViewModel) shoppingBagViewModel;
        this.viewModel = saveForLaterViewModel;
        this.navState = navState;
        this.uiState = bagState;
        this.scope = scope;
        this.localeDataProvider = localeDataProvider;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Changed bits are the constant 1, so every invoke passes BagScaffold the same value
        // regardless of the int given to invoke.
        int iD = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        ShoppingBagScreenKt.BagScaffold((ShoppingBagViewModel) this.owner, this.viewModel, this.navState, this.uiState, this.scope, this.localeDataProvider, composer, iD);
        return Unit.INSTANCE;
    }
}
