/*
 * Captures every argument of the category search content composable so it can be called again
 * later with just a Composer, as when its scope is recomposed. invoke forwards the stored values
 * in their original order.
 */
package app.search.ui;

import app.search.viewmodel.CategoryScreenViewModel;
import app.search.viewmodel.SearchViewModel;
import app.search.viewmodel.SearchViewModel.SearchUiState;

import kotlin.Unit;

import debug.DebugToggleComposer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;

import androidx.compose.foundation.layout.PaddingValues;

public final class CategorySearchComposable implements
    Function2 {
    public final Modifier modifier;
    public final DebugToggleComposer debugToggle;
    public final SearchViewModel viewModel;
    public final boolean enabled;
    /**
     * Held as a snapshot; composing through this instance renders this stored state, not any newer
     * one.
     */
    public final SearchUiState uiState;
    public final String query;
    public final PaddingValues theme;
    public final CategoryScreenViewModel categoryViewModel;
    public final Function0 onBack;

    public CategorySearchComposable(Modifier modifier, DebugToggleComposer debugToggle, SearchViewModel viewModel, boolean enabled, SearchUiState uiState, String query, PaddingValues theme, CategoryScreenViewModel categoryViewModel, Function0 onBack, int changedFlags) {
        this.modifier = modifier;
        this.debugToggle = debugToggle;
        this.viewModel = viewModel;
        this.enabled = enabled;
        this.uiState = uiState;
        this.query = query;
        this.theme = theme;
        this.categoryViewModel = categoryViewModel;
        this.onBack = onBack;
    }

    @Override
    public final Object invoke(Object first,
                               Object second) {
        Composer composer = (Composer) first;
        // Flags come from the constant 1 on every call, so each re-entry passes the same flag
        // value whatever Integer arrives as the second argument.
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        CategorySearchScreen.categorySearchContent(this.modifier, this.debugToggle, this.viewModel, this.enabled, this.uiState, this.query, this.theme, this.categoryViewModel, this.onBack, composer, changed);
        return Unit.INSTANCE;
    }
}
