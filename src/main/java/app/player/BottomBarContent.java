/*
 * Captures the arguments of one VideoPlayerControls call so the same call can be repeated later
 * through Function2.invoke with a Composer. invoke ignores its integer argument, sets bit 0 of the
 * stored changed flags through updateChangedFlags, and forwards each stored field in constructor
 * order.
 */
package app.player;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class BottomBarContent implements Function2 {
    public final Modifier modifier;
    public final boolean visible;
    public final VideoSettings playerState;
    public final boolean enabled;
    public final Function0 onSeek;
    public final Function0 onToggle;
    public final int changedFlags;

    public BottomBarContent(Modifier onCountChange, boolean onEventCallback, VideoSettings paddingValues, boolean offsetLabel,
                            Function0 content, Function0 containerColor, int colors) {
        this.modifier = onCountChange;
        this.visible = onEventCallback;
        this.playerState = paddingValues;
        this.enabled = offsetLabel;
        this.onSeek = content;
        this.onToggle = containerColor;
        this.changedFlags = colors;
    }

    @Override
    public final Object invoke(Object layout, Object supplier) {
        Composer target = (Composer) layout;
        ((Number) supplier).intValue();
        // The captured flags drive the call, not the incoming integer, and OR-ing 1 keeps the
        // lowest bit set whatever was captured; for example, 6 becomes 7 before
        // updateChangedFlags.
        int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        VideoPlayerComposablesKt.VideoPlayerControls(modifier, visible, playerState, enabled, onSeek, onToggle, target, changed);
        return Unit.INSTANCE;
    }
}
