package countryselector;

import com.google.protobuf.r1_2;

import ex.i0_2;

import k3.o_2;

/**
 * Captures every argument of CountrySelectorContent so the same call can be repeated with
 * identical inputs.
 */
public final class ToolbarRecomposer implements ux.p_2 {
    public final ViewState state;
    public final boolean useCancel;
    public final ux.a_2 onBack;
    public final ux.l_2 onQueryChange;
    public final ux.l_2 onSelectCountry;
    public final ux.l_2 onSelectLanguage;
    public final ux.a_2 onSaveContextual;
    public final ux.a_2 onSearch;
    public final ux.a_2 onDismissSearch;
    public final ux.a_2 onConfirm;
    public final int changed;

    /**
     * Parameters are positional, and many share a type, so swapping two ux.a_2 callbacks still
     * compiles.
     */
    public ToolbarRecomposer(ViewState state, boolean useCancel, ux.a_2 onBack, ux.l_2 onQueryChange, ux.l_2 onSelectCountry, ux.l_2 onSelectLanguage, ux.a_2 onSaveContextual, ux.a_2 onSearch, ux.a_2 onDismissSearch, ux.a_2 onConfirm, int changed) {
        this.state = state;
        this.useCancel = useCancel;
        this.onBack = onBack;
        this.onQueryChange = onQueryChange;
        this.onSelectCountry = onSelectCountry;
        this.onSelectLanguage = onSelectLanguage;
        this.onSaveContextual = onSaveContextual;
        this.onSearch = onSearch;
        this.onDismissSearch = onDismissSearch;
        this.onConfirm = onConfirm;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        o_2 composer = (o_2) obj;
        int intValue = ((Integer) obj2).intValue();
        // changed | 1 sets the low bit, so 6 becomes 7. The incoming intValue is not used.
        int updateChangedFlags = r1_2.d(this.changed | 1);
        CountrySelectorScreenKt.CountrySelectorContent(this.state, this.useCancel, this.onBack, this.onQueryChange, this.onSelectCountry, this.onSelectLanguage, this.onSaveContextual, this.onSearch, this.onDismissSearch, this.onConfirm, composer, updateChangedFlags);
        return i0_2.a;
    }
}
