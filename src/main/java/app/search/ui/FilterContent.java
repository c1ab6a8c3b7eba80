/*
 * Recompose-scope lambda that replays SearchBarKt.SearchBar with the query, flags, callbacks and
 * mode it captured at construction, so the search bar can be rendered again from the captured
 * values alone. The stored default mask is forwarded as it is, and the stored changed mask is the
 * source of the forwarded flags. It returns Unit.
 */
package app.search.ui;

import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class FilterContent implements Function2 {
    public final String query;
    public final boolean expanded;
    public final boolean showBarcode;
    public final Function0 onBack;
    public final Function0 onBarcodeClick;
    public final Function1 onQueryChange;
    public final Function1 onSearch;
    public final Function1 onFocusChange;
    public final Function1 onExpandedChange;
    public final Function1 onRecentClick;
    /**
     * Passed straight through as SearchBar's mode argument; its values are interpreted only there.
     */
    public final int mode;
    /**
     * Changed mask captured with the arguments, and the only source of the flags that invoke
     * forwards.
     */
    public final int changed;
    /**
     * Default-parameter mask, forwarded untouched as SearchBar's last argument.
     */
    public final int defaults;

    public FilterContent(String query, boolean expanded, boolean showBarcode, Function0 onBack, Function0 onBarcodeClick, Function1 onQueryChange, Function1 onSearch, Function1 onFocusChange, Function1 onExpandedChange, Function1 onRecentClick, int mode, int changed, int defaults) {
        this.query = query;
        this.expanded = expanded;
        this.showBarcode = showBarcode;
        this.onBack = onBack;
        this.onBarcodeClick = onBarcodeClick;
        this.onQueryChange = onQueryChange;
        this.onSearch = onSearch;
        this.onFocusChange = onFocusChange;
        this.onExpandedChange = onExpandedChange;
        this.onRecentClick = onRecentClick;
        this.mode = mode;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        // The fields are final, so every replay renders the same values; showing new arguments
        // needs a new instance.
        Composer composer = (Composer) composerObject;
        ((Number) changedObject).intValue();
        // Flags come from the stored changed value with bit 0 forced on, so changed = 0 gives
        // RecomposeScopeImplKt.updateChangedFlags(1). changedObject only has to be a Number.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        SearchBarKt.SearchBar(this.query, this.expanded, this.showBarcode, this.onBack, this.onBarcodeClick, this.onQueryChange, this.onSearch, this.onFocusChange, this.onExpandedChange, this.onRecentClick, this.mode, composer, changedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
