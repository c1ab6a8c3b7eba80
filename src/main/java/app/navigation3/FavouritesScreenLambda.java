/*
 * Composes FavouritesScreenKt.FavouritesScreen with a callback built from the captured
 * NavigationManager, or skips to the group end when the composer reports no work.
 */
package app.navigation3;

import totalplatform.feature.favourites.screens.FavouritesScreenKt;
import androidx.compose.runtime.Composer;
import navigation3.NavigationManager;
import app.search.ui.StateToggleAction;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FavouritesScreenLambda implements Function2 {
    public final NavigationManager config;
    public FavouritesScreenLambda(NavigationManager config1) {
        this.config = config1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int iIntValue = ((Integer) obj2).intValue();
        if (composer.shouldExecute((iIntValue & 3) != 2, iIntValue & 1)) {
            NavigationManager navigationManager = this.config;
            boolean zChanged = composer.changed(navigationManager);
            Object objRememberedValue = composer.rememberedValue();
            // The callback is cached in the composer's slot. It is created on first composition,
            // when the slot is Empty, or when the manager differs from last time, and it is reused
            // otherwise.
            if (zChanged || objRememberedValue == Composer.Companion.getEmpty()) {
                objRememberedValue = new StateToggleAction(navigationManager, 2);
                composer.updateRememberedValue(objRememberedValue);
            }
            // null is passed as the first argument, and the remembered callback is cast to
            // Function0.
            FavouritesScreenKt.FavouritesScreen(null, (Function0) objRememberedValue, composer, 0, 1);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
