package app.player;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import runtime.MutableState2;

public final class ResetVisibilityAction implements Function0 {
    public final VideoSettings playerState;
    public final MutableState2 visibleState;

    public ResetVisibilityAction(VideoSettings state, MutableState2 visibleState) {
        this.playerState = state;
        this.visibleState = visibleState;
    }

    @Override
    public final Object invoke() {
        // The new value is true only when the controls were hidden and showPlayPauseButton is set.
        visibleState.setValue(!(Boolean) visibleState.getValue() && playerState.showPlayPauseButton);
        return Unit.INSTANCE;
    }
}
