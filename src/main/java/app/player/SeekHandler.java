/*
 * Seeks the player held by a PlayerProgressState to the position given as the single argument.
 */
package app.player;

import app.media.player.Player;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SeekHandler implements Function1 {
    public final PlayerProgressState handler;

    public SeekHandler(PlayerProgressState eventHandler) {
        this.handler = eventHandler;
    }

    @Override
    public final Object invoke(Object eventData) {
        // The argument must be a Number, and its long value is used as is, so 1500.9 becomes 1500.
        long position = ((Number) eventData).longValue();
        PlayerProgressState eventHandler = this.handler;
        Player player = eventHandler.player;
        player.seekTo(position);
        return Unit.INSTANCE;
    }
}
