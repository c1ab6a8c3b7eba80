/*
 * Wraps a TopBar call as composable content that honours skipping: it composes TopBar with the
 * stored cancel flag and callbacks only when the composer reports work, and otherwise skips its
 * group.
 */
package countryselector;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

public final class ConditionalContent implements kotlin.jvm.functions.Function2 {
    public final boolean useCancel;
    public final kotlin.jvm.functions.Function0 onBack;
    public final kotlin.jvm.functions.Function0 onSearch;

    public ConditionalContent(boolean useCancel, kotlin.jvm.functions.Function0 onBack, kotlin.jvm.functions.Function0 onSearch) {
        this.useCancel = useCancel;
        this.onBack = onBack;
        this.onSearch = onSearch;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Integer) changedArg).intValue();
        boolean mayCompose = false;
        // Only low bits equal to 2 suppress drawing: changed 6 gives false and 7 gives true.
        if ((changed & 3) != 2) {
            mayCompose = true;
        }
        if (composer.shouldExecute(mayCompose, changed & 1)) {
            // TopBar is handed 0 as its changed mask here, not forced flags as in
            // ActionRecomposer.
            CountrySelectorScreenKt.TopBar(this.useCancel, this.onBack, this.onSearch, composer, 0);
            return Unit.INSTANCE;
        }
        composer.skipToGroupEnd();
        return Unit.INSTANCE;
    }
}
