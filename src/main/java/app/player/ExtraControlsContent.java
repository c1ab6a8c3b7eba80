/*
 * Captures the arguments of one VideoOverlayKt.controlsPanel call and replays it when invoked with
 * a Composer. Two integers are kept: changedFlags gets bit 0 set and passes through
 * updateChangedFlags, while extraFlags goes to controlsPanel unchanged as its last argument.
 */
package app.player;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import tracks.SpeedState;
import tracks.TrackState;
import androidx.compose.ui.Modifier;

/**
 * Repeats a controlsPanel call. Note the cross-over: the qualityState parameter fills trackState,
 * and the ComposableLambdaImpl parameter fills the qualityState field.
 */
public final class ExtraControlsContent implements Function2 {
    public final Modifier modifier;
    public final boolean visible;
    public final TrackState trackState;
    public final SpeedState speedState;
    public final ComposableLambdaImpl qualityState;
    public final int changedFlags;
    public final int extraFlags;

    public ExtraControlsContent(Modifier modifier, boolean visible, TrackState qualityState,
                                SpeedState speedState, ComposableLambdaImpl visibilityState,
                                int changedFlags, int content) {
        this.modifier = modifier;
        this.visible = visible;
        this.trackState = qualityState;
        this.speedState = speedState;
        this.qualityState = visibilityState;
        this.changedFlags = changedFlags;
        // The constructor parameter named content supplies extraFlags.
        this.extraFlags = content;
    }

    @Override
    public final Object invoke(Object layout, Object supplier) {
        Composer target = (Composer) layout;
        ((Number) supplier).intValue();
        // With changedFlags 4, the value 4 | 1 = 5 goes into updateChangedFlags; extraFlags is
        // never altered on the way.
        int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        VideoOverlayKt.controlsPanel(modifier, visible, trackState, speedState, qualityState, target, changed, extraFlags);
        return Unit.INSTANCE;
    }
}
