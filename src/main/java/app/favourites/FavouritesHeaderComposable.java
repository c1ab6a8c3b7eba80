package app.favourites;

import com.google.protobuf.r1_2;

import app.core.Unit;
import app.functions.Function2;
import app.runtime.Composer;

import totalplatform.feature.favourites.screens.FavouritesScreenKt;

/**
 * Holds no state. Each call draws EmptyState with fixed flags, and changedArg only has to be a
 * Number.
 */
public final class FavouritesHeaderComposable implements Function2 {
   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      changedArg = (Integer)changedArg;
      ((Number)changedArg).getClass();
      FavouritesScreenKt.EmptyState(r1_2.d(1), composer);
      return Unit.INSTANCE;
   }
}
