/*
 * Replays a VideoPlayerSpacer call with a stored spacing. changedFlags gets bit 0 and goes through
 * updateChangedFlags, while extraFlags is forwarded as is.
 */
package app.player;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class SpacedContent implements Function2 {
    public final float spacing;
    public final int changedFlags;
    public final int extraFlags;

    public SpacedContent(float spacing, int changedFlags, int extraFlags) {
        this.spacing = spacing;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // The integer passed to invoke is converted but not used; only the captured flags reach
        // VideoPlayerSpacer.
        int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        VideoPlayerComposablesKt.VideoPlayerSpacer(spacing, composer, changed, extraFlags);
        return Unit.INSTANCE;
    }
}
