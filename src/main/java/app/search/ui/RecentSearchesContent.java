/*
 * Recompose-scope lambda that replays RecentSearchesKt.showRecentSearches with the captured list
 * of recent searches and its click and remove callbacks. The flags come from the stored changed
 * mask, not from the value supplied at invoke time, which is only cast to Number; a non-Number
 * argument throws ClassCastException.
 */
package app.search.ui;

import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import java.util.List;
import androidx.compose.runtime.Composer;

public final class RecentSearchesContent implements Function2 {
    public final List recentSearches;
    public final Function1 onSearchClick;
    public final Function1 onRemoveClick;
    /**
     * Caller's changed mask from construction; each replay forwards the same flags derived from
     * it.
     */
    public final int changed;

    public RecentSearchesContent(List recentSearches, Function1 onSearchClick, Function1 onRemoveClick, int changed) {
        this.recentSearches = recentSearches;
        this.onSearchClick = onSearchClick;
        this.onRemoveClick = onRemoveClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Number) changedObject).intValue();
        // Bit 0 is always set on the stored changed value before it reaches RecomposeScopeImplKt.updateChangedFlags. For example,
        // changed = 2 becomes 3.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        RecentSearchesKt.showRecentSearches(this.recentSearches, this.onSearchClick, this.onRemoveClick, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
