package app.chip;

import com.google.protobuf.r1_2;
import kotlin.jvm.functions.Function2;
import lambdas.ComposableLambda;
import kotlin.Unit;
import runtime.Composer;

/**
 * Calls ChipRow with resId first, then the ComposableLambda held in modifier.
 */
public final class ResourceContentWrapper implements Function2 {
    public final int resId;
    public final ComposableLambda modifier;
    public final int flags;

    public ResourceContentWrapper(int id, ComposableLambda modifier, int flags) {
        this.resId = id;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // flags gets its low bit set first, so 0 becomes 1.
        int changed = r1_2.d(flags | 1);
        ChipComponents.ChipRow(resId, this.modifier, (Composer) obj, changed);
        return Unit.INSTANCE;
    }
}
