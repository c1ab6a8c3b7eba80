/*
 * Composable content that draws the search bar from the loaded state, the query and selection
 * callbacks, a layout value and the dismiss callback. The trailing int constructor argument is
 * never stored.
 */
package countryselector;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

public final class ScreenContent implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function1 onSelect;

    public final kotlin.jvm.functions.Function0 onDismissSearch;
    public final ViewState.Success success;
    public final kotlin.jvm.functions.Function1 onQueryChange;
    public final d4.a0_2 layout;

    public ScreenContent(ViewState.Success success, kotlin.jvm.functions.Function1 onQueryChange, d4.a0_2 layout, kotlin.jvm.functions.Function1 onSelect, kotlin.jvm.functions.Function0 onDismissSearch, int i) {

        this.success = success;
        this.onQueryChange = onQueryChange;
        this.layout = layout;
        this.onSelect = onSelect;
        this.onDismissSearch = onDismissSearch;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // The mask is built from the constant 385 and not from any stored or incoming value, so
        // every call hands SearchBar the same flags.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(385);
        CountrySelectorScreenKt.SearchBar(this.success, this.onQueryChange, this.layout, this.onSelect, this.onDismissSearch, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
