/*
 * Recompose-scope lambda that replays RecentSearchesSection.renderSection with the captured search
 * UI state, modifier, and the search, remove and clear-all callbacks. The flags are fixed at
 * updateChangedFlags(1), and it returns Unit.
 */
package app.search.ui;

import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import app.search.viewmodel.SearchViewModel;

public final class SearchOptionsContent implements Function2 {
    public final SearchViewModel.SearchUiState searchUiState;
    public final Modifier modifier;
    public final Function1 onSearchClick;
    public final Function1 onRemoveClick;
    public final Function0 onClearAll;

    public SearchOptionsContent(SearchViewModel.SearchUiState searchUiState, Modifier modifier, Function1 onSearchClick, Function1 onRemoveClick, Function0 onClearAll, int flags) {
        this.searchUiState = searchUiState;
        this.modifier = modifier;
        this.onSearchClick = onSearchClick;
        this.onRemoveClick = onRemoveClick;
        this.onClearAll = onClearAll;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Number) changedObject).intValue();
        // The invoke-time changed value is cast to Number and dropped; it has no bearing on the
        // forwarded flags.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        // The composer and flags go last, after the five captured values in constructor order.
        RecentSearchesSection.renderSection(this.searchUiState, this.modifier, this.onSearchClick, this.onRemoveClick, this.onClearAll, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
