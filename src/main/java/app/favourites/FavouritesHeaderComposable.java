/*
 * Renders FavouritesScreenKt.EmptyState with the given Composer, ignoring the incoming flags and
 * always passing updateChangedFlags(1).
 */
package app.favourites;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

import totalplatform.feature.favourites.screens.FavouritesScreenKt;

public final class FavouritesHeaderComposable implements Function2 {
   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      // Throws ClassCastException if the argument is not an Integer.
      changedArg = (Integer)changedArg;
      ((Number)changedArg).getClass();
      FavouritesScreenKt.EmptyState(composer, RecomposeScopeImplKt.updateChangedFlags(1));
      return Unit.INSTANCE;
   }
}
