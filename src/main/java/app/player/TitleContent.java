/*
 * Replays a VideoOverlayKt.loadingOverlay call with a stored player, modifier and two booleans
 * when invoked with a Composer, and passes the captured flags with bit 0 set through
 * updateChangedFlags.
 */
package app.player;

import app.media.player.Player;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class TitleContent implements Function2 {
    public final Player player;
    public final Modifier modifier;
    public final boolean visible;
    public final boolean enabled;
    public final int changedFlags;

    public TitleContent(Player player, Modifier modifier, boolean layer, boolean content,
                        int trackId) {
        this.player = player;
        this.modifier = modifier;
        // The mapping is by position: layer fills visible, content fills enabled and trackId
        // becomes changedFlags.
        this.visible = layer;
        this.enabled = content;
        this.changedFlags = trackId;
    }

    @Override
    public final Object invoke(Object layout, Object supplier) {
        Composer target = (Composer) layout;
        ((Number) supplier).intValue();
        int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        VideoOverlayKt.loadingOverlay(player, modifier, visible, enabled, target, changed);
        return Unit.INSTANCE;
    }
}
