/*
 * Holds the three TopBar arguments so the whole top bar can be composed again later with only a
 * composer, forwarding the stored flag and both callbacks unchanged.
 */
package countryselector;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

/**
 * Re-invokes TopBar with flags from RecomposeScopeImplKt.updateChangedFlags(1). The int constructor argument and the incoming
 * intValue are not used.
 */
public final class ActionRecomposer implements kotlin.jvm.functions.Function2 {
    public final boolean useCancel;
    public final kotlin.jvm.functions.Function0 onBack;
    public final kotlin.jvm.functions.Function0 onSearch;

    public ActionRecomposer(boolean useCancel, kotlin.jvm.functions.Function0 onBack, kotlin.jvm.functions.Function0 onSearch, int changed) {
        this.useCancel = useCancel;
        this.onBack = onBack;
        this.onSearch = onSearch;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The low bit set here is the same bit the other lambdas in this package pass to
        // shouldExecute as changed & 1.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        CountrySelectorScreenKt.TopBar(this.useCancel, this.onBack, this.onSearch, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
