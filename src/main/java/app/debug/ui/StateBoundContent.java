/*
 * Composable lambda that lays out AppBarKt.TopBarLayout with two captured callbacks and, between
 * them, a remembered action that resets a captured MutableState to the empty string.
 */
package app.debug.ui;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Kotlin lambda class
public final class StateBoundContent implements Function2 {
    public final Function0 first;
    public final Function0 second;
    public final MutableState state;

    public StateBoundContent(Function0 first, Function0 second, MutableState state) {
        this.first = first;
        this.second = second;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            Object y = composer.rememberedValue();
            // Only the Empty sentinel is checked, not whether state changed, so the
            // ClearStateAction made on the first composition is kept and still points at the state
            // it was given then.
            if (y == Composer.Companion.getEmpty()) {
                y = new ClearStateAction(state, 0);
                composer.updateRememberedValue(y);
            }
            // The remembered clear action goes in the middle argument, between first and second.
            AppBarKt.TopBarLayout(first, (Function0) y, second, composer, 48);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
