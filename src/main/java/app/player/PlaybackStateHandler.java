/*
 * Drives playback through the player held by a PlayPauseButtonState. When DecoderUtil.isActive
 * returns true it readies and starts playback; otherwise it pauses.
 */
package app.player;

import app.executor.DecoderUtil;
import app.media.player.Player;
import app.player.ui.PlayPauseButtonState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PlaybackStateHandler implements Function0 {
    public final PlayPauseButtonState player;

    public PlaybackStateHandler(PlayPauseButtonState player) {
        this.player = player;
    }

    @Override
    public final Object invoke() {
        Player player = this.player.player;
        if (DecoderUtil.isActive(player)) {
            if (player != null) {
                // Prepare or restart the player depending on its state, then play
                int state = player.getPlaybackState();
                // State 1 with command 2 available calls prepare, and state 4 with command 4
                // available calls replay; any other state goes straight to the play step.
                if (state == 1 && player.isCommandAvailable(2)) {
                    player.prepare();
                } else if (state == 4 && player.isCommandAvailable(4)) {
                    player.replay();
                }
                // Each player call has its own isCommandAvailable check, so a command that is not
                // available is skipped without error.
                if (player.isCommandAvailable(1)) {
                    player.play();
                }
            }
        } else if (player != null) {
            if (player.isCommandAvailable(1)) {
                player.pause();
            }
        }
        return Unit.INSTANCE;
    }
}
