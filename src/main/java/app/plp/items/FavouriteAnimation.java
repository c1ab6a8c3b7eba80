/*
 * Animates between the favourite and non-favourite states. When the group must run, the boxed
 * isFavourite flag is the target state of ContentTransitions.animatedContent, which draws
 * PlpComposables.favouriteContent. A ConfiguredLambda(1) is kept in the composer's remembered slot
 * and passed as the third argument.
 */
package app.plp.items;

import animation.ContentTransitions;
import kotlin.Unit;
import app.countrydata.ConfiguredLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class FavouriteAnimation implements Function2 {
    public final boolean isFavourite;

    public FavouriteAnimation(boolean isFavourite) {
        this.isFavourite = isFavourite;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int i = ((Integer) changedArg).intValue();
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            // Boolean.valueOf returns equal values for the same flag, so the same favourite state
            // across recompositions compares as unchanged.
            Boolean bool = Boolean.valueOf(this.isFavourite);
            Object remembered = composer.rememberedValue();
            // Create the label lambda only once and keep it across recompositions
            if (remembered == Composer.Companion.getEmpty()) {
                remembered = new ConfiguredLambda(1);
                composer.updateRememberedValue(remembered);
            }
            // "FavAnim" is passed as the label argument; the remembered lambda is the same
            // instance every time, so it does not count as a changed argument.
            ContentTransitions.animatedContent(bool, null, (Function1) remembered, null, "FavAnim", null, PlpComposables.favouriteContent, composer, 1597824, 42);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
