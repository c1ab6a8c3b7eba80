/*
 * Recompose-scope lambda that replays SearchBarKt.SearchHeader with the captured expanded flag,
 * query, back, clear and trailing callbacks, and their show flags. Its flags are fixed at
 * updateChangedFlags(1) whatever changed value it receives.
 */
package app.search.ui;

import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class SearchBarContent implements Function2 {
    public final boolean expanded;
    public final String query;
    public final Function0 onNavigateBack;
    public final Function0 onClear;
    public final boolean showBack;
    public final Function0 onTrailingClick;
    public final boolean showTrailing;

    public SearchBarContent(boolean expanded, String query, Function0 onNavigateBack, Function0 onClear, boolean showBack, Function0 onTrailingClick, boolean showTrailing, int flags) {
        this.expanded = expanded;
        this.query = query;
        this.onNavigateBack = onNavigateBack;
        this.onClear = onClear;
        this.showBack = showBack;
        this.onTrailingClick = onTrailingClick;
        this.showTrailing = showTrailing;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Number) changedObject).intValue();
        // The incoming changedObject must still be a Number, because it is cast before being
        // discarded.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        // The fields are final, so each replay draws the header with the values captured at
        // construction.
        SearchBarKt.SearchHeader(this.expanded, this.query, this.onNavigateBack, this.onClear, this.showBack, this.onTrailingClick, this.showTrailing, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
