package app.slider;

import kotlin.Unit;
import androidx.compose.ui.layout.Placeable;
import animation.AnimatedValue;
import animation.AnimationSpec;
import kotlin.jvm.functions.Function1;

/**
 * Placement step that puts the stored Placeable at a horizontal offset with y fixed at 0. The
 * offset comes from the WidthProvider's running animation when there is one, and otherwise from
 * the fixed selectedSpanWidth.
 */
public final class SlotWidthCallback implements Function1 {

    public final Placeable view;
    public final WidthProvider layoutCallback;
    public final float selectedSpanWidth;

    public SlotWidthCallback(Placeable placeable, WidthProvider widthProvider, float px) {
        this.view = placeable;
        this.layoutCallback = widthProvider;
        this.selectedSpanWidth = px;
    }

    @Override
    public final Object invoke(Object obj) {
        Placeable.PlacementScope placeableScope = (Placeable.PlacementScope) obj;
        AnimatedValue<Float, AnimationSpec> m = layoutCallback.offsetAnimation;
        // A null offsetAnimation means no animation is running, so the fallback width is used
        // instead.
        float px = m != null ? ((Number) m.currentValue()).floatValue() : selectedSpanWidth;
        // The int cast truncates toward zero, so 12.9 becomes 12 and -0.7 becomes 0.
        int sv = (int) px;
        placeableScope.place(view, sv, 0, 0.0F);
        return Unit.INSTANCE;
    }
}
