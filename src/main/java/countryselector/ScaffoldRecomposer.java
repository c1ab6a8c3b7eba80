package countryselector;

import com.google.protobuf.r1_2;

import ex.i0_2;

import k3.o_2;

/**
 * Re-invokes ResultContent with the captured arguments.
 */
public final class ScaffoldRecomposer implements ux.p_2 {
    public final boolean useCancel;
    public final ViewState.Success success;
    public final ux.a_2 onBack;
    public final ux.l_2 onQueryChange;
    public final ux.l_2 onSelectCountry;
    public final ux.l_2 onSelectLanguage;
    public final ux.a_2 onSaveContextual;

    public final ux.l_2 onSearchActiveChange;
    public final ux.a_2 onSearch;
    public final ux.a_2 onDismissSearch;
    public final int changed;

    /**
     * The order of onSearch, onDismissSearch and onSearchActiveChange here matches the order in
     * the ResultContent call. Change both together.
     */
    public ScaffoldRecomposer(boolean useCancel, ViewState.Success success, ux.a_2 onBack, ux.l_2 onQueryChange, ux.l_2 onSelectCountry, ux.l_2 onSelectLanguage, ux.a_2 onSaveContextual, ux.a_2 onSearch, ux.a_2 onDismissSearch, ux.l_2 onSearchActiveChange, int changed) {

        this.success = success;
        this.useCancel = useCancel;
        this.onBack = onBack;
        this.onQueryChange = onQueryChange;
        this.onSelectCountry = onSelectCountry;
        this.onSelectLanguage = onSelectLanguage;
        this.onSaveContextual = onSaveContextual;
        this.onSearchActiveChange = onSearchActiveChange;
        this.onSearch = onSearch;
        this.onDismissSearch = onDismissSearch;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        o_2 composer = (o_2) obj;
        int intValue = ((Integer) obj2).intValue();
        // changed | 1 sets the low bit, so 8 becomes 9. The incoming intValue is read but not
        // used.
        int updateChangedFlags = r1_2.d(this.changed | 1);
        CountrySelectorScreenKt.ResultContent(this.useCancel, this.success, this.onBack, this.onQueryChange, this.onSelectCountry, this.onSelectLanguage, this.onSaveContextual, this.onSearch, this.onDismissSearch, this.onSearchActiveChange, composer, updateChangedFlags);
        return i0_2.a;
    }
}
