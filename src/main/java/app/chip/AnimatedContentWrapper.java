package app.chip;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/**
 * Calls SheetLayoutWithOptions with the seven captured values in field order. red is kept as flags
 * and blue as changedBits.
 */
public final class AnimatedContentWrapper implements Function2 {
    public final Modifier modifier;
    public final Function0 action;
    public final ComposableLambdaImpl shape;
    public final long duration;
    public final boolean enabled;
    public final boolean visible;
    public final ComposableLambdaImpl modifier2;
    public final int flags;
    public final int changedBits;

    public AnimatedContentWrapper(Modifier modifier, Function0 function0, ComposableLambdaImpl composableLambda,
                                  long j, boolean z, boolean z2, ComposableLambdaImpl composableLambda2, int red, int blue) {
        this.modifier = modifier;
        this.action = function0;
        this.shape = composableLambda;
        this.duration = j;
        this.enabled = z;
        this.visible = z2;
        this.modifier2 = composableLambda2;
        this.flags = red;
        this.changedBits = blue;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Only flags gets its low bit set. changedBits passes unchanged as the last argument.
        int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        SheetLayoutKt.SheetLayoutWithOptions(modifier, action, (Function2) shape, duration,
                enabled, visible, (kotlin.jvm.functions.Function6) modifier2, (Composer) obj, changed, this.changedBits);
        return Unit.INSTANCE;
    }
}
