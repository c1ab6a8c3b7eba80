/*
 * Holds a Player and a Modifier and, when invoked with a Composer, draws
 * VideoOverlayKt.progressBar with them.
 */
package app.player;

import app.media.player.Player;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class ChromeContent implements Function2 {
    public final Player player;
    public final Modifier modifier;

    public ChromeContent(Player mediaId, Modifier onChanged, int action) {
        this.player = mediaId;
        this.modifier = onChanged;
    }

    @Override
    public final Object invoke(Object layout, Object supplier) {
        Composer target = (Composer) layout;
        ((Number) supplier).intValue();
        // The changed flags always come from the fixed value 49 run through updateChangedFlags, so
        // the integer passed to invoke never affects the call.
        int changed = RecomposeScopeImplKt.updateChangedFlags(49);
        VideoOverlayKt.progressBar(player, modifier, target, changed);
        return Unit.INSTANCE;
    }
}
