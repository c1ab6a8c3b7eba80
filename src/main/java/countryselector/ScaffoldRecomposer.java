/*
 * Stores every ResultContent argument, meaning the loaded success state and the back, query,
 * selection, save and search callbacks, together with the caller's changed mask. This lets the
 * result content be invoked again with only a composer. invoke discards the incoming flags and
 * passes the stored mask with its low bit set.
 */
package countryselector;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

public final class ScaffoldRecomposer implements kotlin.jvm.functions.Function2 {
    public final boolean useCancel;
    public final ViewState.Success success;
    public final kotlin.jvm.functions.Function0 onBack;
    public final kotlin.jvm.functions.Function1 onQueryChange;
    public final kotlin.jvm.functions.Function1 onSelectCountry;
    public final kotlin.jvm.functions.Function1 onSelectLanguage;
    public final kotlin.jvm.functions.Function0 onSaveContextual;

    public final kotlin.jvm.functions.Function1 onSearchActiveChange;
    public final kotlin.jvm.functions.Function0 onSearch;
    public final kotlin.jvm.functions.Function0 onDismissSearch;
    public final int changed;

    /**
     * The constructor takes onSearch and onDismissSearch before onSearchActiveChange, while the
     * fields declare onSearchActiveChange first; ResultContent receives them in the constructor's
     * order.
     */
    public ScaffoldRecomposer(boolean useCancel, ViewState.Success success, kotlin.jvm.functions.Function0 onBack, kotlin.jvm.functions.Function1 onQueryChange, kotlin.jvm.functions.Function1 onSelectCountry, kotlin.jvm.functions.Function1 onSelectLanguage, kotlin.jvm.functions.Function0 onSaveContextual, kotlin.jvm.functions.Function0 onSearch, kotlin.jvm.functions.Function0 onDismissSearch, kotlin.jvm.functions.Function1 onSearchActiveChange, int changed) {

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
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // For example, a stored changed of 0 becomes 1 before updateChangedFlags, and one of 3
        // stays 3.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        CountrySelectorScreenKt.ResultContent(this.useCancel, this.success, this.onBack, this.onQueryChange, this.onSelectCountry, this.onSelectLanguage, this.onSaveContextual, this.onSearch, this.onDismissSearch, this.onSearchActiveChange, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
