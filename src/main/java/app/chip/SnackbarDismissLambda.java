/*
 * When the composer does not skip, loads the snackbar_close_icon drawable as a painter and hands
 * it to r9_2.a with the content description Dismiss and the captured tint long; otherwise it skips
 * to the group end.
 */
package app.chip;

import androidx.compose.ui.res.PainterResources_androidKt;
import app.slider.r9_2;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import uk.co.welnevio.android.R;

// Renders the snackbar dismiss icon with the captured tint.
public final class SnackbarDismissLambda implements Function2 {

    public final long tint;

    public SnackbarDismissLambda(long tint) {
        this.tint = tint;
    }

    @Override
    public final Object invoke(Object composerParam, Object intParam) {
        Composer composer = (Composer) composerParam;
        int bits = (Integer) intParam;
        // Skipping happens only when the low two bits of the changed value equal 2.
        if (composer.shouldExecute((bits & 3) != 2, bits & 1)) {
            r9_2.a(
                    PainterResources_androidKt.painterResource(R.drawable.snackbar_close_icon, composer, 0),
                    "Dismiss",
                    null,
                    tint,
                    composer,
                    0x30,
                    4);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
