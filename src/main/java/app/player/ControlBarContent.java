/*
 * Stores the arguments of one VideoPlayerContent call (player, settings, modifier, playing flag, a
 * content lambda and two callbacks) and replays that call when invoked with a Composer. The
 * integer passed to invoke is read but plays no part; the captured changedFlags, with bit 0 forced
 * on through updateChangedFlags, are passed instead.
 */
package app.player;

import app.media.player.Player;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class ControlBarContent implements Function2 {
    public final Player player;
    public final VideoSettings playerState;
    public final Modifier modifier;
    public final boolean isPlaying;
    public final Function2 content;
    public final Function0 onPlay;
    public final Function0 onSettings;
    public final int changedFlags;

    public ControlBarContent(Player player, VideoSettings playerId, Modifier modifier,
                             boolean trackType, Function2 track, Function0 onClick,
                             Function0 onClose, int colors) {
        this.player = player;
        this.playerState = playerId;
        this.modifier = modifier;
        this.isPlaying = trackType;
        this.content = track;
        // Parameters map to fields by position, not by name: onClick fills onPlay and onClose
        // fills onSettings.
        this.onPlay = onClick;
        this.onSettings = onClose;
        this.changedFlags = colors;
    }

    @Override
    public final Object invoke(Object layout, Object supplier) {
        Composer target = (Composer) layout;
        ((Number) supplier).intValue();
        int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        VideoPlayerComposablesKt.VideoPlayerContent(player, playerState, modifier, isPlaying, content,
                onPlay, onSettings, target, changed);
        return Unit.INSTANCE;
    }
}
