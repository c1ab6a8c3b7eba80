package app.chip;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.Composer;

/**
 * Calls NumberPadComponents.ActionButton with the captured label text and action.
 */
public final class StringActionWrapper implements Function2 {
    public final String text;
    public final Function0 action;

    public StringActionWrapper(String str, Function0 function0, int i) {
        this.text = str;
        this.action = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // This value is always derived from the constant 1.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        NumberPadComponents.ActionButton(
                this.text, this.action, (Composer) obj, changed);
        return Unit.INSTANCE;
    }
}
