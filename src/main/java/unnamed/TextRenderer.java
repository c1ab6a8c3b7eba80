/*
 * Acts as a restart lambda for PlpFilterSheet.FilterApplyButton, replaying it with the captured
 * label, click callback, modifier and enabled flag.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

public final class TextRenderer implements Function2{
    public final Modifier modifier;

    public final String label;

    public final Function0 onClick;

    public final boolean enabled;

    public TextRenderer(int flags, String label, Function0 onClick, Modifier modifier, boolean enabled) {
        this.modifier = modifier;
        this.label = label;
        this.onClick = onClick;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Composer composer = (Composer) arg1;
        ((Integer) arg2).getClass();
        // Always the constant 1, independent of any constructor argument.
        int key = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        // This callee takes the mask first and the composer third, unlike the other renderers
        // here, which pass both last.
        PlpFilterSheet.FilterApplyButton(key, label, composer, onClick, modifier, enabled);
        return Unit.INSTANCE;
    }
}
