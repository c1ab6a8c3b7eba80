/*
 * Repeats a showSnackbar call with the captured action list and modifier each time it is invoked
 * with a Composer.
 */
package app.chip;

import app.slider.ActionList;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class TypedContentWrapper implements Function2 {
    public final ActionList icon;
    public final Modifier modifier;
    public final int flags;

    public TypedContentWrapper(ActionList actionList, Modifier modifier2, int i) {
        this.icon = actionList;
        this.modifier = modifier2;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // flags with its low bit set feeds updateChangedFlags, so 2 becomes 3. invoke's second
        // argument does not contribute.
        int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        // The action list comes first and the modifier second, ahead of the composer.
        AlertSnackbar.showSnackbar(this.icon, this.modifier,
                (Composer) obj, changed);
        return Unit.INSTANCE;
    }
}
