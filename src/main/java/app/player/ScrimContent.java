/*
 * Replays a VideoPlayerConditionalSlot call with a stored visibility flag and composable lambda
 * when invoked with a Composer.
 */
package app.player;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

/**
 * Repeats a VideoPlayerConditionalSlot call. The stored ComposableLambdaImpl is held in the field
 * named modifier.
 */
public final class ScrimContent implements Function2 {
    public final boolean visible;
    public final ComposableLambdaImpl modifier;
    public final int changedFlags;

    public ScrimContent(boolean onCountChange, ComposableLambdaImpl function,
                        int onChanged) {
        // The mapping is by position: onCountChange supplies visible and onChanged supplies
        // changedFlags.
        this.visible = onCountChange;
        this.modifier = function;
        this.changedFlags = onChanged;
    }

    @Override
    public final Object invoke(Object layout, Object supplier) {
        Composer target = (Composer) layout;
        ((Number) supplier).intValue();
        // The captured changedFlags gain bit 0 before updateChangedFlags; the integer passed to
        // invoke is read and dropped.
        int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        VideoPlayerComposablesKt.VideoPlayerConditionalSlot(visible, modifier, target, changed);
        return Unit.INSTANCE;
    }
}
