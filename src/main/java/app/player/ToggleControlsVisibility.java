/*
 * Flips the boolean in visibleState and then notifies onChanged. Turning it on is allowed only if
 * at least one of the mute, close, play/pause or progress-bar flags in playerState is set.
 */
package app.player;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

public final class ToggleControlsVisibility implements Function0 {
    public final VideoSettings playerState;
    public final Function0 onChanged;
    public final MutableState visibleState;

    public ToggleControlsVisibility(VideoSettings playerState, Function0 onChanged,
                                    MutableState visibleState) {
        this.playerState = playerState;
        this.onChanged = onChanged;
        this.visibleState = visibleState;
    }

    @Override
    public final Object invoke() {
        // For example, a current false with only showCloseButton true gives true, and a current
        // true always gives false.
        boolean next = !((Boolean) visibleState.getValue()) && (playerState.showMuteButton
                || playerState.showCloseButton
                || playerState.showPlayPauseButton
                || playerState.showVideoProgressBar);
        visibleState.setValue(next);
        // onChanged runs after the new value is stored, so it sees the updated state.
        onChanged.invoke();
        return Unit.INSTANCE;
    }
}
