/*
 * Composable body that draws the search field hint for a stored resource id, unless the composer
 * decides to skip.
 */
package app.search.ui;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

public final class SearchHintComposable implements Function2 {
    public final int hintRes;

    public SearchHintComposable(int hintRes) {
        this.hintRes = hintRes;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        int changed = (Integer) second;
        // With (changed & 3) == 2, e.g. changed = 2, the composer may skip, and the group is
        // closed instead.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            SearchField.searchFieldHint(this.hintRes, 0, composer);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
