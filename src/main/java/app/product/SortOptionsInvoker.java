/*
 * Replays ProductComposablesKt.CtaButton with the captured button state, flags, callback, label,
 * count and tag, so Compose can redraw the button with a new Composer.
 */
package app.product;

import app.pdp.state2.ButtonState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

public final class SortOptionsInvoker implements Function2 {
    public final ButtonState source;
    public final boolean flag;
    public final Function0 onChange;
    public final boolean enabledFlag;
    public final boolean extraFlag;
    public final String label;
    /**
     * An int passed straight to CtaButton with no range check.
     */
    public final int count;
    public final String tag;
    /**
     * Change flags from the first call, kept so every replay sends the same change information.
     */
    public final int changed;

    public SortOptionsInvoker(ButtonState source, boolean flag,
            Function0 onChange, boolean enabledFlag, boolean extraFlag,
            String label, int count, String tag, int changed) {
        this.source = source;
        this.flag = flag;
        this.onChange = onChange;
        this.enabledFlag = enabledFlag;
        this.extraFlag = extraFlag;
        this.label = label;
        this.count = count;
        this.tag = tag;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).intValue();
        // Bit 0 of the captured changed value is forced on before RecomposeScopeImplKt.updateChangedFlags. For example, 2 becomes
        // 3.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        // Arguments follow constructor order. flag, enabledFlag and extraFlag share a type, so
        // swapping them would still compile.
        ProductComposablesKt.CtaButton(source, flag, onChange, enabledFlag, extraFlag, label, count, tag, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
