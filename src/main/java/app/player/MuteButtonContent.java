/*
 * Composes the mute toggle as a test-tagged videoIcon whose drawable and label follow the muted
 * flag, styled by the settings' iconStyle. When muted is true it shows volume_off with the mute
 * label; when false it shows volume_up with unmute. The click goes through a wrapper cached across
 * recompositions.
 */
package app.player;

import app.search.SequenceRunner;
import camera.worker.ResourceStrings;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.TestTagKt;
import uk.co.welnevio.android.R;
import androidx.compose.ui.Modifier;

public final class MuteButtonContent implements Function2 {
    public final boolean muted;
    public final VideoSettings playerState;
    public final Function0 onClick;

    public MuteButtonContent(boolean configRepository, VideoSettings playerId, Function0 state) {
        this.muted = configRepository;
        this.playerState = playerId;
        this.onClick = state;
    }

    @Override
    public final Object invoke(Object layout, Object supplier) {
        Composer target = (Composer) layout;
        int selection = (Integer) supplier;
        // The body runs unless the low two bits equal 2 and the composer allows skipping;
        // otherwise skipToGroupEnd keeps the previous icon.
        if (target.shouldExecute((selection & 3) != 2, selection & 1)) {
            Modifier modifier =
                    TestTagKt.testTag(Modifier.Companion, "VIDEO_MUTE_BUTTON");
            int resId;
            int groupKey;
            int resTextId;
            if (muted) {
                resId = R.drawable.volume_off;
            } else {
                resId = R.drawable.volume_up;
            }
            LayerContent colors = playerState.iconStyle;
            // Each label variant uses its own group key
            if (muted) {
                groupKey = 519806255;
                resTextId = R.string.mute;
            } else {
                groupKey = 519808017;
                resTextId = R.string.unmute;
            }
            String description = ResourceStrings.stringResource(target, groupKey, resTextId, target);
            Function0 handleOnClick = onClick;
            // The SequenceRunner wrapper is rebuilt only when onClick differs from the value
            // remembered last time or the slot is still Empty; on later passes the same instance
            // goes to videoIcon.
            boolean changed = target.changed(handleOnClick);
            Object onClick = target.rememberedValue();
            if (changed || onClick == Composer.Companion.getEmpty()) {
                onClick = new SequenceRunner(2, handleOnClick);
                target.updateRememberedValue(onClick);
            }
            VideoOverlayKt.videoIcon(modifier, resId, colors, description, (Function0) onClick, target, 6);
        } else {
            target.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
