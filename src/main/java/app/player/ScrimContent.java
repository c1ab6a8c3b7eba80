package app.player;

import com.google.protobuf.r1_2;
import composable.ComposableLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import runtime.Composer;

/**
 * Repeats a VideoPlayerConditionalSlot call. The stored ComposableLambda is held in the field
 * named modifier.
 */
public final class ScrimContent implements Function2 {
    public final boolean visible;
    public final ComposableLambda modifier;
    public final int changedFlags;

    public ScrimContent(boolean onCountChange, ComposableLambda function,
                        int onChanged) {
        this.visible = onCountChange;
        this.modifier = function;
        this.changedFlags = onChanged;
    }

    @Override
    public final Object invoke(Object layout, Object supplier) {
        Composer target = (Composer) layout;
        ((Number) supplier).intValue();
        // Bit 0 is always set on the stored flags before they are passed on.
        int changed = r1_2.d(changedFlags | 1);
        VideoPlayerComposablesKt.VideoPlayerConditionalSlot(visible, modifier, target, changed);
        return Unit.INSTANCE;
    }
}
