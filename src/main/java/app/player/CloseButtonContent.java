/*
 * Composes the video close button as a test-tagged videoIcon, using the cross drawable, the
 * settings' iconStyle and a localized close label. Its click runs a ProducerLambda built around
 * the stored onClose callback, and that wrapper is cached in the composition and rebuilt only when
 * onClose changes.
 */
package app.player;

import app.chip.ProducerLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.TestTagKt;
import uk.co.welnevio.android.R;
import androidx.compose.ui.Modifier;

public final class CloseButtonContent implements Function2 {
    public final VideoSettings playerState;
    public final Function0 onClose;

    public CloseButtonContent(VideoSettings state, Function0 event) {
        this.playerState = state;
        this.onClose = event;
    }

    @Override
    public final Object invoke(Object layout, Object supplier) {
        Composer target = (Composer) layout;
        int tag = (Integer) supplier;
        // The body runs unless the low two bits of the flag equal 2 and the composer allows
        // skipping; in that case skipToGroupEnd keeps the group's earlier output.
        if (target.shouldExecute((tag & 3) != 2, tag & 1)) {
            Modifier modifier =
                    TestTagKt.testTag(Modifier.Companion, "VIDEO_CLOSE_BUTTON");
            LayerContent colors = playerState.iconStyle;
            String description = StringResources_androidKt.stringResource(R.string.close, target, 0);
            Function0 onDismiss = onClose;
            // changed compares onClose with the value stored on the last pass. A new wrapper is
            // made on first composition, when the slot is Empty, or when a different callback
            // arrives; otherwise the cached wrapper is reused.
            boolean createKey = target.changed(onDismiss);
            Object key = target.rememberedValue();
            if (createKey || key == Composer.Companion.getEmpty()) {
                key = new ProducerLambda(onDismiss, 1);
                target.updateRememberedValue(key);
            }
            VideoOverlayKt.videoIcon(modifier, R.drawable.cross_m_default, colors, description,
                    (Function0) key, target, 6);
        } else {
            target.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
