/*
 * Replays a VideoPlayerLoadingState call when invoked with a Composer, using a stored modifier,
 * player, two booleans, settings, an int and a content lambda. Its changed flags are the captured
 * ones with bit 0 set through updateChangedFlags.
 */
package app.player;

import app.media.player.Player;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class OverlayContent implements Function2 {
    public final Modifier modifier;
    public final Player player;
    public final boolean visible;
    public final VideoSettings playerState;
    public final boolean enabled;
    public final int trackCount;
    public final Function2 content;
    public final int changedFlags;

    public OverlayContent(Modifier modifier, Player serviceConfig, boolean token, VideoSettings layout,
                          boolean loadingState, int experimentName, Function2 logPrefix,
                          int progress) {
        this.modifier = modifier;
        // Fields take the constructor arguments by position, not by name: serviceConfig is the
        // player, token is visible, layout is playerState, loadingState is enabled, experimentName
        // is trackCount, logPrefix is content and progress is changedFlags.
        this.player = serviceConfig;
        this.visible = token;
        this.playerState = layout;
        this.enabled = loadingState;
        this.trackCount = experimentName;
        this.content = logPrefix;
        this.changedFlags = progress;
    }

    @Override
    public final Object invoke(Object layout, Object supplier) {
        Composer target = (Composer) layout;
        ((Number) supplier).intValue();
        int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        VideoPlayerComposablesKt.VideoPlayerLoadingState(modifier, player, visible, playerState, enabled,
                trackCount, content, target, changed);
        return Unit.INSTANCE;
    }
}
