package countryselector;

import ex.i0_2;

/**
 * The constructor takes onDismissSearch first, the reverse of the field order, so check argument
 * order at call sites.
 */
public final class ClearThenInvokeAction implements ux.a_2 {
    public final ux.l_2 onQueryChange;
    public final ux.a_2 onDismissSearch;

    public ClearThenInvokeAction(ux.a_2 onDismissSearch, ux.l_2 onQueryChange) {
        this.onQueryChange = onQueryChange;
        this.onDismissSearch = onDismissSearch;
    }

    // Clears the query before running the follow-up action
    @Override
    public final Object invoke() {
        ux.l_2 onQueryChange = this.onQueryChange;
        ux.a_2 onDismissSearch = this.onDismissSearch;
        onQueryChange.invoke("");
        onDismissSearch.invoke();
        return i0_2.a;
    }
}
