/*
 * Function2 with two behaviours chosen by kind. Kind 0 maps a Scalar to a small code; any other
 * kind renders FavouritesScreenKt.ErrorMessage and returns Unit.
 */
package render2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import totalplatform.feature.favourites.screens.FavouritesScreenKt;
import units.Scalar;

public final class FavouritesFlagMapper implements Function2 {

    public final int kind;

    /**
     * Any int argument selects kind 1; only the no-argument constructor gives kind 0.
     */
    public FavouritesFlagMapper(int i) {
        this.kind = 1;
    }

    public FavouritesFlagMapper() {
        this.kind = 0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                long bits = ((Scalar) obj2).value;
                // Returns Integer 0 or 1 for the two recognised bit patterns and Boolean.FALSE
                // otherwise, so callers must accept mixed result types.
                return Scalar.isEqualBits(bits, 8589934592L) ? 0 : Scalar.isEqualBits(bits, 4294967296L) ? 1 : Boolean.FALSE;
            default:
                Composer composer = (Composer) obj;
                FavouritesScreenKt.ErrorMessage(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
