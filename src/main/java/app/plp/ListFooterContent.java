/*
 * Replays ColourwaySliderKt.ColourwaySlider with a stored modifier, product and colourway list on
 * a given Composer, returning Unit.
 */
package app.plp;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function2;
import java.util.List;
import kotlin.Unit;
import product.ProductItem;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class ListFooterContent implements Function2 {
    public final Modifier modifier;
    public final ProductItem product;
    public final List colourways;
    public final int changed;

    public ListFooterContent(Modifier modifier, ProductItem product, List colourways, int changed) {
        this.modifier = modifier;
        this.product = product;
        this.colourways = colourways;
        // The flags of the captured slider call, combined with the forced-run bit on each replay.
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The arguments go in the same order the constructor took them. The flags come from the
        // stored changed, not from invoke's Integer, with the lowest bit OR-ed in; for example, 2
        // becomes 3.
        ColourwaySliderKt.ColourwaySlider(this.modifier, this.product, this.colourways, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
