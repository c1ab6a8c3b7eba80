/*
 * Composes a centred play/pause button for the stored player, styled with the settings' iconStyle
 * and made clickable with a ResetVisibilityAction that updates the shared visibleState. The click
 * action is remembered in the composition and rebuilt only when the settings object changes.
 */
package app.player;

import app.media.player.Player;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import gestures.ButtonModifiers;
import layout.AlignmentModifiers;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import ui.ModifierAlignment;

public final class PlayerBarContent implements Function2 {
    public final VideoSettings playerState;
    public final Player player;
    public final MutableState visibleState;

    public PlayerBarContent(VideoSettings playerId, Player mediaId,
                            MutableState visible) {
        this.playerState = playerId;
        this.player = mediaId;
        this.visibleState = visible;
    }

    @Override
    public final Object invoke(Object layout, Object supplier) {
        Composer target = (Composer) layout;
        int selection = (Integer) supplier;
        // The body runs unless the low two bits equal 2 and the composer allows skipping;
        // skipToGroupEnd then keeps the earlier button.
        if (target.shouldExecute((selection & 3) != 2, selection & 1)) {
            Modifier modifier =
                    Modifier.Companion;
            ModifierAlignment align =
                    Alignment.AlignmentCompanion.Center;
            Modifier align2 =
                    AlignmentModifiers.INSTANCE.align(modifier, align);
            VideoSettings state = playerState;
            // The cache is keyed on playerState alone, so the remembered action keeps the
            // visibleState it captured when it was built.
            boolean onClick = target.changed(state);
            Object onClick2 = target.rememberedValue();
            if (onClick || onClick2 == Composer.Companion.getEmpty()) {
                onClick2 = new ResetVisibilityAction(state, visibleState);
                target.updateRememberedValue(onClick2);
            }
            Modifier modifier2 =
                    ButtonModifiers.clickable(align2, false, null, null, (Function0) onClick2, 15);
            LayerContent serviceConfig = state.iconStyle;
            VideoOverlayKt.playPauseButton(modifier2, player, serviceConfig, target, 0);
        } else {
            target.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
