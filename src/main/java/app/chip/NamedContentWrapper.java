/*
 * Repeats a showStepperButton call with an index, a label, an action, a modifier and an enabled
 * flag each time it is invoked with a Composer.
 */
package app.chip;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class NamedContentWrapper implements Function2 {
    public final Modifier modifier;
    public final boolean enabled;
    public final int index;
    public final String name;
    public final Function0 action;

    public NamedContentWrapper(int i, int red, String str, Function0 function0, Modifier modifier2, boolean filterEnabled) {
        this.modifier = modifier2;
        this.enabled = filterEnabled;
        this.index = i;
        this.name = str;
        this.action = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Fixed at updateChangedFlags(7), binary 111, so each replay passes the same changed
        // value.
        int changed = RecomposeScopeImplKt.updateChangedFlags(7);
        // The argument order differs from the fields: index, the changed value, name, the
        // composer, action, modifier, then enabled.
        NumberStepperKt.showStepperButton(this.index, changed,
                this.name, (Composer) obj, this.action,
                this.modifier, this.enabled);
        return Unit.INSTANCE;
    }
}
