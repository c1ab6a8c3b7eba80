/*
 * Replays a VideoComponentsKt.TimeText call with three stored long values (position, buffered and
 * duration), and passes the captured flags with bit 0 set through updateChangedFlags.
 */
package app.player;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class ProgressIndicatorContent implements Function2 {
    public final long positionMs;
    public final long bufferedMs;
    public final long durationMs;
    public final int changedFlags;

    public ProgressIndicatorContent(long position, long buffered, long duration,
                                    int progress) {
        // Values are stored in argument order and handed to TimeText in that same order, so
        // swapping two constructor arguments swaps them in the call too.
        this.positionMs = position;
        this.bufferedMs = buffered;
        this.durationMs = duration;
        this.changedFlags = progress;
    }

    @Override
    public final Object invoke(Object layout, Object supplier) {
        Composer target = (Composer) layout;
        ((Number) supplier).intValue();
        int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        VideoComponentsKt.TimeText(positionMs, bufferedMs, durationMs, target, changed);
        return Unit.INSTANCE;
    }
}
