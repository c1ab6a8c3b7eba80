/*
 * Composable content that draws the "Logs" label through FeaturesLabel, passing the text and
 * composer with fixed flag values.
 */
package ui.logs;

import app.slider.FeaturesLabelComposable;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class LogsItem implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int $dirty = ((Integer) obj2).intValue();
        // The body is skipped, keeping the earlier output, when the low two flag bits equal 2 and
        // the composer allows it.
        if (composer.shouldExecute(($dirty & 3) != 2, $dirty & 1)) {
            FeaturesLabelComposable.FeaturesLabel("Logs", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
