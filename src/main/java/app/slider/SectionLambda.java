package app.slider;

import styles.Theme;
import kotlin.Unit;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import palette.Colors;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Defers a SensorMonitor.ClickableSurface call until Compose supplies a Composer. It forwards
 * thirteen values including an enabled flag, click callback, modifier, theme, colors, shape, two
 * longs, two floats and content.
 */
public final class SectionLambda implements Function2 {

    public final boolean enabled;
    public final float height;
    public final Function0 content;
    public final float timeout;
    public final ComposableLambdaImpl seed;
    public final Modifier theme;
    public final long shape;
    public final Shape colors;
    public final Theme style;
    public final long key;
    public final Colors count;
    /**
     * Caller's changed-flag bits, despite the name; 1 is ORed in before updateChangedFlags.
     */
    public final int sheetState;
    /**
     * Passed unchanged as ClickableSurface's last argument, after the computed flags.
     */
    public final int mutableState;

    /**
     * Parameters land in differently named fields: modifier2 goes to theme, theme to style, colors
     * to count and shapeRes to colors. The later key, shape, timeout and height parameters keep
     * their names.
     */
    public SectionLambda(boolean enabled, Function0 function0, Modifier modifier2, long key, Theme theme, Colors colors, Shape shapeRes, long shape, float timeout, float height, ComposableLambdaImpl composableLambda, int sheetState, int mutableState) {
        this.enabled = enabled;
        this.content = function0;
        this.theme = modifier2;
        this.key = key;
        this.style = theme;
        this.count = colors;
        this.colors = shapeRes;
        this.shape = shape;
        this.timeout = timeout;
        this.height = height;
        this.seed = composableLambda;
        this.sheetState = sheetState;
        this.mutableState = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int $$changed = RecomposeScopeImplKt.updateChangedFlags(sheetState | 1);
        // The two floats and the two longs are each of one type, so reordering them here would
        // compile silently. Keep timeout before height and key before shape.
        SensorMonitor.ClickableSurface(enabled, content, theme, key, style, count, colors, shape, timeout, height, seed, composer, $$changed, mutableState);
        return Unit.INSTANCE;
    }
}
