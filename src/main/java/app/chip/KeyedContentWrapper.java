/*
 * Repeats a showMessage call for a snackbar host, a long id, a string key and an action list each
 * time it is invoked with a Composer.
 */
package app.chip;

import app.slider.ActionList;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import snackbar.SnackbarHostState;

public final class KeyedContentWrapper implements Function2 {
    public final SnackbarHostState owner;
    public final long id;
    public final String key;
    public final ActionList icon;
    /**
     * The only source of the changed argument. invoke's second argument does not contribute.
     */
    public final int flags;

    public KeyedContentWrapper(SnackbarHostState snackbarHostState, long j, String str,
                               ActionList actionList, int i) {
        this.owner = snackbarHostState;
        this.id = j;
        this.key = str;
        this.icon = actionList;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The low bit is set before RecomposeScopeImplKt.updateChangedFlags, so 6 becomes 7.
        int i = flags | 1;
        // The changed value is computed inline from i, and the Composer comes from invoke's first
        // argument.
        AlertSnackbar.showMessage(this.owner, this.id, this.key, this.icon,
                (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(i));
        return Unit.INSTANCE;
    }
}
