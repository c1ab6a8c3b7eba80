/*
 * Flips mutedState and applies the result to the player's volume: muted gives 0.0 and unmuted
 * gives 1.0.
 */
package app.player;

import app.media.player.Player;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

public final class ToggleMuteAction implements Function0 {
    public final Player player;
    public final MutableState mutedState;

    public ToggleMuteAction(Player player, MutableState mutedState) {
        this.player = player;
        this.mutedState = mutedState;
    }

    @Override
    public final Object invoke() {
        mutedState.setValue(!(Boolean) mutedState.getValue());
        Player player = this.player;
        // The state flips even when the player is null. The volume is read back after setValue, so
        // it follows the new value: for example, false becomes true and the volume becomes 0.0.
        if (player != null) {
            player.setVolume(((Boolean) mutedState.getValue()).booleanValue() ? 0.0f : 1.0f);
        }
        return Unit.INSTANCE;
    }
}
