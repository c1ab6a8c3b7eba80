package app.chip;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/**
 * Calls SheetLayoutImpl with the nine captured values in field order. red is stored as flags.
 */
public final class FlagsContentWrapper implements Function2 {
    public final Modifier modifier;
    public final boolean enabled;
    public final boolean checked;
    public final ComposableLambdaImpl shape;
    public final long duration;
    public final Function0 action;
    public final ComposableLambdaImpl border;
    public final boolean visible;
    public final boolean active;
    public final int flags;

    public FlagsContentWrapper(Modifier modifier, boolean enabled, boolean checked,
                               ComposableLambdaImpl shape, long duration, Function0 action,
                               ComposableLambdaImpl border, boolean visible, boolean active, int red) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.checked = checked;
        this.shape = shape;
        this.duration = duration;
        this.action = action;
        this.border = border;
        this.visible = visible;
        this.active = active;
        this.flags = red;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // flags gets its low bit set, so 0 becomes 1. Unlike the other sheet wrappers, no separate
        // trailing value follows.
        int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        SheetLayoutKt.SheetLayoutImpl(this.modifier, this.enabled, this.checked,
                (Function2) this.shape, this.duration, this.action, (kotlin.jvm.functions.Function6) this.border,
                this.visible, this.active, (Composer) obj, changed);
        return Unit.INSTANCE;
    }
}
