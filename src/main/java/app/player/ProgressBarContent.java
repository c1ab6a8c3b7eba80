/*
 * Replays a VideoComponentsKt.SeekBar call when invoked with a Composer, using a stored position,
 * duration, one-argument seek callback and modifier.
 */
package app.player;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class ProgressBarContent implements Function2 {
    public final long positionMs;
    public final long durationMs;
    public final Function1 onSeek;
    public final Modifier modifier;

    public ProgressBarContent(long position, long duration,
                              Function1 player,
                              Modifier size, int progress) {
        this.positionMs = position;
        this.durationMs = duration;
        this.onSeek = player;
        this.modifier = size;
    }

    @Override
    public final Object invoke(Object layout, Object supplier) {
        Composer target = (Composer) layout;
        ((Number) supplier).intValue();
        // The changed value here is always the constant 1 through updateChangedFlags, and the
        // constructor's final int is not kept.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        VideoComponentsKt.SeekBar(positionMs, durationMs, onSeek, modifier, target, changed);
        return Unit.INSTANCE;
    }
}
