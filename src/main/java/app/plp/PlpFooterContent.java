/*
 * Replays ColourwaySliderKt.ColourwaySlider on a given Composer with a modifier, product and
 * colourway list stored at construction, returning Unit.
 */
package app.plp;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function2;
import java.util.List;
import kotlin.Unit;
import product.ProductItem;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class PlpFooterContent implements Function2 {
    public final Modifier modifier;
    public final ProductItem product;
    public final List colourways;
    public final int changed;

    public PlpFooterContent(Modifier modifier, ProductItem product, List colourways, int changed) {
        this.modifier = modifier;
        this.product = product;
        this.colourways = colourways;
        // The flag word of the captured call; each replay passes it again with the lowest bit set.
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The stored values reach the slider in constructor order. The flags come from the stored
        // changed rather than invoke's Integer, and OR-ing 1 forces a run; for example, 4 becomes
        // 5.
        ColourwaySliderKt.ColourwaySlider(this.modifier, this.product, this.colourways, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
