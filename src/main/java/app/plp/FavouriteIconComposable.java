/*
 * Animates between favourite states by passing the captured flag as the target state to
 * AnimatedSwitcher.animate, labelled "FavouriteIconAnimation", with content from
 * LambdaHolder.headerLambda.
 */
package app.plp;

import androidx.compose.runtime.Composer;
import app.animation.AnimatedSwitcher;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FavouriteIconComposable implements Function2<Composer, Integer, Unit> {
    public final boolean isFavourite;

    public FavouriteIconComposable(boolean z) {
        this.isFavourite = z;
    }

    @Override
    public final Unit invoke(Composer composer, Integer num) {
        int flags = num;
        if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
            Boolean isFavourite = this.isFavourite;
            // The transform is remembered without keys, so it is built once on the first
            // composition, when the slot holds the empty marker, and is reused on every later
            // recomposition.
            Object transform = composer.rememberedValue();
            if (transform == Composer.Companion.getEmpty()) {
                transform = new AnimatedContentTransform();
                composer.updateRememberedValue(transform);
            }
            AnimatedSwitcher.animate(isFavourite, null, (Function1) transform, null, "FavouriteIconAnimation", null, LambdaHolder.headerLambda, composer, 1597824, 42);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
