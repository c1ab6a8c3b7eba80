/*
 * Draws a button by passing the captured j6_2 value, label modifier and x3_2 colors to m5_2.b,
 * filling its other slots with null or false and a fixed flags value of 1794048.
 */
package app.chip;

import app.slider.j6_2;
import app.slider.m5_2;
import app.slider.x3_2;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

// Renders the button composable with the captured arguments.
public final class ButtonRendererLambda implements Function2 {

    public final j6_2 icon;
    public final Modifier label;
    public final x3_2 colors;

    public ButtonRendererLambda(j6_2 icon, Modifier label, x3_2 colors) {
        this.icon = icon;
        this.label = label;
        this.colors = colors;
    }

    @Override
    public final Object invoke(Object composerParam, Object intParam) {
        Composer composer = (Composer) composerParam;
        int bits = (Integer) intParam;
        // When the low two bits of the changed value are 2 the composer may skip; then nothing is
        // drawn and the group is skipped.
        if (composer.shouldExecute((bits & 3) != 2, bits & 1)) {
            m5_2.b(icon, label, null, colors, null, null, false, null, composer, 1794048);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
