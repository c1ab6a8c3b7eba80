package app.slider;

import kotlin.Unit;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import styles.Theme;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import animation.SheetState;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Defers a PriceSectionContent.SheetSurface call until Compose invokes it with a Composer. It
 * forwards a modifier, SheetState, MutableState, Theme, Shape, a long, two floats and composable
 * content. The changed flags come from the private changed field.
 */
public final class PriceSectionLambda implements Function2 {

    public final Modifier modifier;
    public final SheetState width;
    public final MutableState height;
    public final Theme shape;
    /**
     * Field names do not describe what they hold: suggestions is the Shape, clipboard is a long
     * and clipboardManager a float. Follow the constructor order when changing the call.
     */
    public final Shape suggestions;
    public final long clipboard;
    public final float clipboardManager;
    public final float density;
    public final ComposableLambdaImpl textStyle;
    /**
     * Private, unlike the other fields, because it is only needed to build the flags passed to
     * SheetSurface.
     */
    private final int changed;

    public PriceSectionLambda(Modifier modifier2, SheetState sheetState, MutableState mutableState2, Theme theme, Shape shapeRes, long clipboard, float clipboardManager, float density, ComposableLambdaImpl composableLambda, int i) {
        this.modifier = modifier2;
        this.width = sheetState;
        this.height = mutableState2;
        this.shape = theme;
        this.suggestions = shapeRes;
        this.clipboard = clipboard;
        this.clipboardManager = clipboardManager;
        this.density = density;
        this.textStyle = composableLambda;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The flag value is the caller's changed flags with bit 1 set.
        int $$changed = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        // The two floats must stay in this order. Swapping clipboardManager and density would
        // still compile but pass the values to the wrong parameters.
        PriceSectionContent.SheetSurface(modifier, width, height, shape, suggestions, clipboard, clipboardManager, density, textStyle, composer, $$changed);
        return Unit.INSTANCE;
    }
}
