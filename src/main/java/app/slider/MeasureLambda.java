package app.slider;

import base.Pair2;
import collections.MapsKt;
import units.Constraints;
import layout.LayoutKey;
import layout.MeasureScope;
import layout.Measurable;
import androidx.compose.ui.layout.Placeable;
import kotlin.jvm.functions.Function3;

/**
 * Measure policy for a single child. It measures the child with the incoming constraints and
 * reports a layout of exactly the child's size. It also publishes LayoutDefaults.centerLine at
 * half the child's height and leaves placement to PlacementLambda.
 */
public final class MeasureLambda implements Function3 {

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        MeasureScope MeasureScope = (MeasureScope) obj;
        Placeable Placeable = ((Measurable) obj2).measure(((Constraints) obj3).value);
        // Integer division rounds down, so a 25 px tall child gives a line at 12 and a 0 px child
        // gives 0.
        int halfHeight = (Placeable.getHeight() / 2);
        int width = Placeable.getWidth();
        LayoutKey lineKey = LayoutDefaults.centerLine;
        Integer valueOf = halfHeight;
        // The alignment-line map holds just this one entry.
        return MeasureScope.layout(width, Placeable.getHeight(), MapsKt.mapOf(new Pair2(lineKey, valueOf)), new PlacementLambda(Placeable));
    }
}
