/*
 * Restart lambda that calls HomePageScreens.HomePageScreen again with the captured view model and
 * theme spec.
 */
package app.homepage;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import theming.ThemeSpec;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class ComposeLambdaWrapperWithState implements Function2 {
    public final HomePageViewModel host;
    public final ThemeSpec state;

    /**
     * The int is not stored, and the repeat call always uses flags built from 1.
     */
    public ComposeLambdaWrapperWithState(HomePageViewModel host, ThemeSpec state, int i) {
        this.host = host;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // Only the composer comes from the call, and the Integer argument is just checked.
        HomePageScreens.HomePageScreen(this.host, this.state, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
