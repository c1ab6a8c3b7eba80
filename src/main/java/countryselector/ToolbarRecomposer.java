/*
 * Captures all CountrySelectorContent arguments, plus the caller's changed mask, so the content
 * can be invoked again with just a composer. These are the view state, the cancel flag and the
 * back, query, selection, save, search, dismiss and confirm callbacks. invoke drops the flags it
 * receives and passes the stored mask with its low bit added.
 */
package countryselector;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

public final class ToolbarRecomposer implements kotlin.jvm.functions.Function2 {
    /**
     * Holds the full ViewState rather than only the success case, so CountrySelectorContent gets
     * whatever state the caller had.
     */
    public final ViewState state;
    public final boolean useCancel;
    public final kotlin.jvm.functions.Function0 onBack;
    public final kotlin.jvm.functions.Function1 onQueryChange;
    public final kotlin.jvm.functions.Function1 onSelectCountry;
    public final kotlin.jvm.functions.Function1 onSelectLanguage;
    public final kotlin.jvm.functions.Function0 onSaveContextual;
    public final kotlin.jvm.functions.Function0 onSearch;
    public final kotlin.jvm.functions.Function0 onDismissSearch;
    public final kotlin.jvm.functions.Function0 onConfirm;
    public final int changed;

    /**
     * Parameters are positional, and many share a type, so swapping two kotlin.jvm.functions.Function0 callbacks still
     * compiles.
     */
    public ToolbarRecomposer(ViewState state, boolean useCancel, kotlin.jvm.functions.Function0 onBack, kotlin.jvm.functions.Function1 onQueryChange, kotlin.jvm.functions.Function1 onSelectCountry, kotlin.jvm.functions.Function1 onSelectLanguage, kotlin.jvm.functions.Function0 onSaveContextual, kotlin.jvm.functions.Function0 onSearch, kotlin.jvm.functions.Function0 onDismissSearch, kotlin.jvm.functions.Function0 onConfirm, int changed) {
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
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // For example, a stored changed of 4 becomes 5 before updateChangedFlags.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // The arguments follow the constructor's order exactly, with onConfirm passed last after
        // onDismissSearch.
        CountrySelectorScreenKt.CountrySelectorContent(this.state, this.useCancel, this.onBack, this.onQueryChange, this.onSelectCountry, this.onSelectLanguage, this.onSaveContextual, this.onSearch, this.onDismissSearch, this.onConfirm, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
