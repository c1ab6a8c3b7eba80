/*
 * Keeps the query, suggestion list, click callback and modifier so the search suggestions list can
 * be composed again with only a Composer.
 */
package app.search.ui;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;

import java.util.List;

public final class SearchSuggestionsComposable implements Function2 {
    public final Modifier modifier;
    /**
     * A raw List, passed on without checks on element type or emptiness.
     */
    public final List suggestions;
    public final String query;
    public final Function1 onSuggestionClick;
    public final int changedFlags;

    public SearchSuggestionsComposable(int changedFlags, String query, List suggestions, Function1 onSuggestionClick, Modifier modifier) {
        this.modifier = modifier;
        this.suggestions = suggestions;
        this.query = query;
        this.onSuggestionClick = onSuggestionClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        // The stored flags get their lowest bit set before normalising, e.g. 4 becomes 5;
        // searchSuggestions takes the flags first and the composer fourth.
        SearchSuggestionsList.searchSuggestions(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.query, this.suggestions, composer, this.onSuggestionClick, this.modifier);
        return Unit.INSTANCE;
    }
}
