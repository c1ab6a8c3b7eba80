/*
 * Replays a VideoOverlayKt.playPauseButton call with a stored modifier, player and LayerContent
 * when invoked with a Composer.
 */
package app.player;

import app.media.player.Player;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class ControlsOverlayContent implements Function2 {
    public final Modifier modifier;
    public final Player player;
    public final LayerContent playerState;

    public ControlsOverlayContent(Modifier action, Player mediaId,
                                  LayerContent playerId, int progress) {
        this.modifier = action;
        this.player = mediaId;
        this.playerState = playerId;
    }

    @Override
    public final Object invoke(Object layout, Object supplier) {
        Composer target = (Composer) layout;
        ((Number) supplier).intValue();
        // The changed flags are always the constant 1 run through updateChangedFlags, so neither
        // the constructor's int nor invoke's second argument reaches playPauseButton.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        VideoOverlayKt.playPauseButton(modifier, player, playerState, target, changed);
        return Unit.INSTANCE;
    }
}
