/*
 * Composes the progress bar for the stored player at 80% of the available width, and skips its
 * body when the composer reports nothing to redo.
 */
package app.player;

import app.media.player.Player;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class FadedBackgroundContent implements Function2 {
    public final Player player;

    public FadedBackgroundContent(Player player) {
        this.player = player;
    }

    @Override
    public final Object invoke(Object layout, Object supplier) {
        Composer target = (Composer) layout;
        int selection = (Integer) supplier;
        // The body runs unless the low two bits equal 2 and the composer allows skipping;
        // skipToGroupEnd then keeps what was drawn before.
        if (target.shouldExecute((selection & 3) != 2, selection & 1)) {
            Modifier modifier = SizeKt.fillMaxWidth(Modifier.Companion, 0.8F);
            VideoOverlayKt.progressBar(player, modifier, target, 48);
        } else {
            target.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
