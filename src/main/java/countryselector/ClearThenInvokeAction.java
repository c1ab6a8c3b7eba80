/*
 * Callback that empties the search query and then runs a second action, so one invocation both
 * clears the text and dismisses search.
 */
package countryselector;

import kotlin.Unit;

public final class ClearThenInvokeAction implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function1 onQueryChange;
    public final kotlin.jvm.functions.Function0 onDismissSearch;

    /**
     * The constructor takes the dismissal callback first and the query callback second, the
     * reverse of the field order.
     */
    public ClearThenInvokeAction(kotlin.jvm.functions.Function0 onDismissSearch, kotlin.jvm.functions.Function1 onQueryChange) {
        this.onQueryChange = onQueryChange;
        this.onDismissSearch = onDismissSearch;
    }

    // Clears the query before running the follow-up action
    @Override
    public final Object invoke() {
        kotlin.jvm.functions.Function1 onQueryChange = this.onQueryChange;
        kotlin.jvm.functions.Function0 onDismissSearch = this.onDismissSearch;
        onQueryChange.invoke("");
        onDismissSearch.invoke();
        return Unit.INSTANCE;
    }
}
