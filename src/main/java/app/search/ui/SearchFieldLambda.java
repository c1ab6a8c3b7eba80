/*
 * Compose content lambda that draws SearchBarKt.SearchHeader from live state. On each run it reads
 * the expanded flag and the query from their MutableState holders and supplies a remembered clear
 * action built from the query-change callback and the query state. The back and trailing callbacks
 * and their show flags pass through unchanged.
 */
package app.search.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

public final class SearchFieldLambda implements Function2 {
    public final Function0 onNavigateBack;
    public final Function1 onQueryChange;
    public final boolean showBack;
    public final Function0 onTrailingClick;
    public final boolean showTrailing;
    public final MutableState expandedState;
    public final MutableState queryState;

    public SearchFieldLambda(Function0 onNavigateBack, Function1 onQueryChange, boolean showBack, Function0 onTrailingClick, boolean showTrailing, MutableState expandedState, MutableState queryState) {
        this.onNavigateBack = onNavigateBack;
        this.onQueryChange = onQueryChange;
        this.showBack = showBack;
        this.onTrailingClick = onTrailingClick;
        this.showTrailing = showTrailing;
        this.expandedState = expandedState;
        this.queryState = queryState;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        int changed = ((Number) changedObject).intValue();
        // Same skip rule as the other content lambdas: changed = 2 lets the composer skip, while
        // changed = 0 runs the body.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            // The casts assume the states hold a Boolean and a String; other contents throw
            // ClassCastException, and a null expanded value throws on unboxing.
            boolean expanded = ((Boolean) this.expandedState.getValue()).booleanValue();
            String query = (String) this.queryState.getValue();
            Function1 onQueryChange = this.onQueryChange;
            boolean callbackChanged = composer.changed(onQueryChange);
            Object remembered = composer.rememberedValue();
            // The clear action is rebuilt only when onQueryChange differs from the last
            // composition or the slot is still empty; otherwise the header keeps the same
            // remembered instance across recompositions.
            if (callbackChanged || remembered == Composer.Companion.getEmpty()) {
                remembered = new ClearTextAction(onQueryChange, this.queryState);
                composer.updateRememberedValue(remembered);
            }
            SearchBarKt.SearchHeader(expanded, query, this.onNavigateBack, (Function0) remembered, this.showBack, this.onTrailingClick, this.showTrailing, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
