/*
 * Wraps PlpItemsKt.addToBagButton as a content lambda, giving it the stored isFavourite flag, the
 * onToggle callback, the composer and fixed flags.
 */
package app.plp.items;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class FavouriteAnimationContent implements Function2 {
    public final boolean isFavourite;
    public final Function0 onToggle;

    public FavouriteAnimationContent(boolean isFavourite, Function0 onToggle, int i) {
        this.isFavourite = isFavourite;
        // The flag and callback are final, so a changed favourite state needs a new instance.
        this.onToggle = onToggle;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The flags are fixed by RecomposeScopeImplKt.updateChangedFlags(1), and changedArg is unused beyond the cast.
        int irrelevant = RecomposeScopeImplKt.updateChangedFlags(1);
        // The flag goes first and the callback second, matching addToBagButton's parameter order.
        PlpItemsKt.addToBagButton(this.isFavourite, this.onToggle, composer, irrelevant);
        return Unit.INSTANCE;
    }
}
