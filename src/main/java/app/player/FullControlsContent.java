/*
 * Replays a VideoPlayerOverlay call with three modifiers, a player, settings, two booleans, a
 * content lambda and a dismiss callback, all captured at construction. invoke takes the Composer
 * from its first argument and passes changedFlags, with bit 0 set, through updateChangedFlags.
 */
package app.player;

import app.media.player.Player;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class FullControlsContent implements Function2 {
    public final Modifier modifier;
    public final Modifier topPadding;
    public final Modifier bottomPadding;
    public final Player player;
    public final VideoSettings playerState;
    public final boolean visible;
    public final boolean enabled;
    public final Function2 content;
    public final Function0 onDismiss;
    public final int changedFlags;

    public FullControlsContent(Modifier modifier, Modifier layout, Modifier position, Player videoUrl,
                               VideoSettings state, boolean autoPlay, boolean autoLoop, Function2 onError,
                               Function0 onDismiss, int trackSelector) {
        this.modifier = modifier;
        // Fields are filled by position, and the names on each side do not match: layout becomes
        // topPadding, position becomes bottomPadding, autoPlay becomes visible, autoLoop becomes
        // enabled, onError becomes content and trackSelector becomes changedFlags.
        this.topPadding = layout;
        this.bottomPadding = position;
        this.player = videoUrl;
        this.playerState = state;
        this.visible = autoPlay;
        this.enabled = autoLoop;
        this.content = onError;
        this.onDismiss = onDismiss;
        this.changedFlags = trackSelector;
    }

    @Override
    public final Object invoke(Object layout, Object supplier) {
        Composer target = (Composer) layout;
        ((Number) supplier).intValue();
        int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        VideoPlayerComposablesKt.VideoPlayerOverlay(modifier, topPadding, bottomPadding, player, playerState,
                visible, enabled, content, onDismiss, target, changed);
        return Unit.INSTANCE;
    }
}
