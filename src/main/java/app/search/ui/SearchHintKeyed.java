/*
 * Re-enters the search field hint with a stored resource id. Unlike SearchHintComposable, it never
 * checks for skipping and always calls the hint with flags derived from 1.
 */
package app.search.ui;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

public final class SearchHintKeyed implements
    Function2 {
    public final int hintRes;

    public SearchHintKeyed(int hintRes, int changedFlags) {
        this.hintRes = hintRes;
    }

    @Override
    public final Object invoke(Object first,
                               Object second) {
        Composer composer = (Composer) first;
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        SearchField.searchFieldHint(this.hintRes, changed, composer);
        return Unit.INSTANCE;
    }
}
