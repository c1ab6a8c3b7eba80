package countryselector;

import com.google.protobuf.r1_2;

import ex.i0_2;

import k3.o_2;

/**
 * Forwards the captured state to SearchBar. The trailing int constructor argument is not stored.
 */
public final class ScreenContent implements ux.p_2 {
    public final ux.l_2 onSelect;

    public final ux.a_2 onDismissSearch;
    public final ViewState.Success success;
    public final ux.l_2 onQueryChange;
    public final d4.a0_2 layout;

    public ScreenContent(ViewState.Success success, ux.l_2 onQueryChange, d4.a0_2 layout, ux.l_2 onSelect, ux.a_2 onDismissSearch, int i) {

        this.success = success;
        this.onQueryChange = onQueryChange;
        this.layout = layout;
        this.onSelect = onSelect;
        this.onDismissSearch = onDismissSearch;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        o_2 composer = (o_2) obj;
        int intValue = ((Integer) obj2).intValue();
        // The flags come from a fixed constant, not from the incoming intValue, which is read but
        // unused.
        int updateChangedFlags = r1_2.d(385);
        CountrySelectorScreenKt.SearchBar(this.success, this.onQueryChange, this.layout, this.onSelect, this.onDismissSearch, composer, updateChangedFlags);
        return i0_2.a;
    }
}
