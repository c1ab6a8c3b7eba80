/*
 * Recompose-scope lambda that replays DepartmentScreens.DepartmentSearchScreen with everything it
 * captured: modifier, search view model, debug toggle composer, active flag, search UI state, item
 * list, item-click and select callbacks, the pair, padding and back action. All eleven fields are
 * final and are read only when invoke forwards them, so each replay draws from the same
 * references. It returns Unit.
 */
package app.search.ui;

import base.Pair2;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import focus.DebugToggleComposer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import java.util.List;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.foundation.layout.PaddingValues;
import app.search.viewmodel.SearchViewModel;

public final class SearchResultsContent implements Function2 {
    public final Modifier modifier;
    public final SearchViewModel searchViewModel;
    public final DebugToggleComposer debugToggleComposer;
    public final boolean active;
    public final SearchViewModel.SearchUiState searchUiState;
    public final List items;
    /**
     * Receives item clicks from the screen; this class never calls it itself.
     */
    public final Function1 onItemClick;
    public final Pair2 pair;
    public final Function1 onSelect;
    public final PaddingValues themeSpec;
    public final Function0 onBack;

    public SearchResultsContent(Modifier modifier, SearchViewModel searchViewModel, DebugToggleComposer debugToggleComposer, boolean active, SearchViewModel.SearchUiState searchUiState, List items, Function1 onItemClick, Pair2 pair, Function1 onSelect, PaddingValues themeSpec, Function0 onBack, int flags) {
        this.modifier = modifier;
        this.searchViewModel = searchViewModel;
        this.debugToggleComposer = debugToggleComposer;
        this.active = active;
        this.searchUiState = searchUiState;
        this.items = items;
        this.onItemClick = onItemClick;
        this.pair = pair;
        this.onSelect = onSelect;
        this.themeSpec = themeSpec;
        this.onBack = onBack;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        // A non-Composer first argument throws ClassCastException before anything is drawn.
        Composer composer = (Composer) composerObject;
        ((Number) changedObject).intValue();
        // The flags passed on come from RecomposeScopeImplKt.updateChangedFlags(1) alone, not from the caller's changed value,
        // which is read only for its cast.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        // Argument order matches the constructor, with the composer and flags appended; reordering
        // the fields here changes what the screen receives.
        DepartmentScreens.DepartmentSearchScreen(this.modifier, this.searchViewModel, this.debugToggleComposer, this.active, this.searchUiState, this.items, this.onItemClick, this.pair, this.onSelect, this.themeSpec, this.onBack, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
