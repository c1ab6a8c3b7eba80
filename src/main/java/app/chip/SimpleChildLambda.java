/*
 * Replays ButtonGroupKt.ButtonGroup with a label modifier, a j6_2 value and a duration long. width
 * is the changed word, sent through updateChangedFlags with bit 0 set so 2 becomes 3, while height
 * is passed last as given. The changed value that invoke receives is only cast.
 */
package app.chip;

import androidx.compose.runtime.RecomposeScopeImplKt;
import app.slider.j6_2;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

// Renders the button group composable using the captured arguments.
public final class SimpleChildLambda implements Function2 {

    public final Modifier label;
    public final j6_2 style;
    public final long duration;
    public final int width;
    public final int height;

    public SimpleChildLambda(
            Modifier label, j6_2 style, long duration, int width, int height) {
        this.label = label;
        this.style = style;
        this.duration = duration;
        this.width = width;
        this.height = height;
    }

    @Override
    public final Object invoke(Object composerParam, Object intParam) {
        Composer composer = (Composer) composerParam;
        ((Integer) intParam).getClass();
        ButtonGroupKt.ButtonGroup(
                label,
                style,
                duration,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(width | 1),
                height);
        return Unit.INSTANCE;
    }
}
