/*
 * Drives an animated toggle keyed on the captured favourite flag, using a composable from
 * ComposableCache for the animated content.
 */
package app.ui.buttons;

import kotlin.Unit;

import h3.LambdaWrapper;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import y1.AnimatedToggle;

// Animates the favourite icon state, or skips to group end when not executed
public final class FavouriteIconAnimationLambda implements Function2 {
    public final boolean isFavourite;

    @Override
    public Object invoke(Object composer, Object flags) {
        Composer c = (Composer) composer;
        int f = (Integer) flags;
        if (!c.shouldExecute((f & 3) != 2, f & 1)) {
            c.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // The flag is boxed because animate takes the target state as an Object.
        Boolean key = isFavourite;
        Object cached = c.rememberedValue();
        // The wrapper is created once per slot, on first composition, and reused afterwards. It
        // captures no instance values, so it never needs rebuilding.
        if (cached == Composer.Companion.getEmpty()) {
            cached = new LambdaWrapper(1);
            c.updateRememberedValue(cached);
        }
        // The label string names this animation. ComposableCache.composable is the same for every
        // instance.
        AnimatedToggle.animate(key, null, (Function1) cached, null, "FavouriteIconAnimation", null, ComposableCache.composable, c, 1597824, 42);
        return Unit.INSTANCE;
    }

    public FavouriteIconAnimationLambda(boolean favourite) {
        this.isFavourite = favourite;
    }
}
