/*
 * Flips the boolean in visibleState, but a flip from false to true happens only when
 * playerState.showPlayPauseButton is set.
 */
package app.player;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

public final class ResetVisibilityAction implements Function0 {
    public final VideoSettings playerState;
    public final MutableState visibleState;

    public ResetVisibilityAction(VideoSettings state, MutableState visibleState) {
        this.playerState = state;
        this.visibleState = visibleState;
    }

    @Override
    public final Object invoke() {
        // A current true always becomes false; for example, false combined with
        // showPlayPauseButton false stays false.
        visibleState.setValue(!(Boolean) visibleState.getValue() && playerState.showPlayPauseButton);
        return Unit.INSTANCE;
    }
}
