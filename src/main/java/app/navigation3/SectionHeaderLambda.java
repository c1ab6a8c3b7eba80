/*
 * Composes HomePageScreens.HomePageScreen with the captured ThemeSpec, or skips to the group end
 * when the composer reports no work.
 */
package app.navigation3;

import androidx.compose.runtime.Composer;
import layout.ThemeSpec;
import app.homepage.HomePageScreens;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SectionHeaderLambda implements Function2 {
    public final ThemeSpec state;
    public SectionHeaderLambda(ThemeSpec state) {
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int iIntValue = ((Integer) obj2).intValue();
        if (composer.shouldExecute((iIntValue & 3) != 2, iIntValue & 1)) {
            // null is the first argument and 0 the flags; the ThemeSpec is the only captured value
            // used.
            HomePageScreens.HomePageScreen(null, state, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
