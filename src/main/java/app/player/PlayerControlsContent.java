/*
 * Replays a VideoPlayerLandscape call built from a stored modifier, label, PdpConfig, content
 * lambda, settings and four callbacks, of which only onSeek takes an argument. On invoke,
 * changedFlags gains bit 0 and passes through updateChangedFlags, while defaultFlags goes to
 * VideoPlayerLandscape untouched as its last argument.
 */
package app.player;

import androidx.compose.runtime.RecomposeScopeImplKt;
import config.PdpConfig;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class PlayerControlsContent implements Function2 {
    public final Modifier modifier;
    public final String label;
    public final PdpConfig colors;
    public final Function2 content;
    public final VideoSettings playerState;
    public final Function0 onTap;
    public final Function0 onLongPress;
    public final Function1 onSeek;
    public final Function0 onReset;
    public final int changedFlags;
    public final int defaultFlags;

    public PlayerControlsContent(Modifier modifier, String resource, PdpConfig persistedState,
                                 Function2 trackSelector, VideoSettings request, Function0 onTap,
                                 Function0 onLongPress, Function1 selectedTrackId,
                                 Function0 player, int action, int experimentName) {
        this.modifier = modifier;
        this.label = resource;
        // Constructor names do not match the fields: persistedState fills colors, trackSelector
        // fills content, request fills playerState, selectedTrackId fills onSeek, player fills
        // onReset, action fills changedFlags and experimentName fills defaultFlags.
        this.colors = persistedState;
        this.content = trackSelector;
        this.playerState = request;
        this.onTap = onTap;
        this.onLongPress = onLongPress;
        this.onSeek = selectedTrackId;
        this.onReset = player;
        this.changedFlags = action;
        this.defaultFlags = experimentName;
    }

    @Override
    public final Object invoke(Object layout, Object supplier) {
        Composer target = (Composer) layout;
        ((Number) supplier).intValue();
        int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        VideoPlayerComposablesKt.VideoPlayerLandscape(modifier, label, colors, content, playerState, onTap,
                onLongPress, onSeek, onReset, target, changed, defaultFlags);
        return Unit.INSTANCE;
    }
}
