/*
 * Click action that clears the search query: it empties the shared query state, reports the new
 * value to the query-change callback, drops focus through the debug toggle composer and collapses
 * the expanded state.
 */
package app.search.ui;

import kotlin.Unit;
import focus.DebugToggleComposer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;

public final class ClearQueryAction implements Function0 {
    public final Function1 onQueryChange;
    public final DebugToggleComposer debugToggleComposer;
    public final MutableState queryState;
    public final MutableState expandedState;

    public ClearQueryAction(Function1 onQueryChange, DebugToggleComposer debugToggleComposer, MutableState queryState, MutableState expandedState) {
        this.onQueryChange = onQueryChange;
        this.debugToggleComposer = debugToggleComposer;
        this.queryState = queryState;
        this.expandedState = expandedState;
    }

    @Override
    public final Object invoke() {
        MutableState queryState = this.queryState;
        queryState.setValue("");
        // The callback gets the value read back from the state after the write, so it sees the
        // cleared query rather than the old one.
        this.onQueryChange.invoke((String) queryState.getValue());
        this.debugToggleComposer.setFocused(false);
        this.expandedState.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
