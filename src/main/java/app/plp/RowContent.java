/*
 * Replays ColourwaySliderKt.SwatchImageRow on a given Composer with a stored selected index, image
 * list and two image dimensions, returning Unit.
 */
package app.plp;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function2;
import java.util.List;
import kotlin.Unit;
import androidx.compose.runtime.Composer;

public final class RowContent implements Function2 {
    public final int selectedIndex;
    public final List images;
    /**
     * imageWidth and imageHeight are both floats, so swapping them in the constructor still
     * compiles but transposes the row's image size.
     */
    public final float imageWidth;
    public final float imageHeight;
    public final int changed;

    public RowContent(int selectedIndex, List images, float imageWidth, float imageHeight, int changed) {
        this.selectedIndex = selectedIndex;
        this.images = images;
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // changed | 1 forces the row to run on replay while keeping the other stored flag bits;
        // for example, stored flags of 6 become 7.
        ColourwaySliderKt.SwatchImageRow(this.selectedIndex, this.images, this.imageWidth, this.imageHeight, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
