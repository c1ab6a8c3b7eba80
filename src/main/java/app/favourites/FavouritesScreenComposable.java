/*
 * Holds a view model, a back callback and two flag words so that FavouritesScreen can be run again
 * with a new Composer. Only flags is adjusted before the call. extraFlags goes through as it was
 * stored.
 */
package app.favourites;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

import totalplatform.feature.favourites.screens.FavouritesScreenKt;
import totalplatform.feature.favourites.viewmodel.FavouritesViewModel;

public final class FavouritesScreenComposable implements Function2 {
   public final FavouritesViewModel viewModel;
   public final Function0 onBack;
   /**
    * Change flags of the original call; bit 0 is set and the result goes through
    * updateChangedFlags in invoke.
    */
   public final int flags;
   /**
    * Passed to FavouritesScreen as its last argument as it stands, with no adjustment.
    */
   public final int extraFlags;

   public FavouritesScreenComposable(FavouritesViewModel viewModel, Function0 onBack, int flags, int extraFlags) {
      this.viewModel = viewModel;
      this.onBack = onBack;
      this.flags = flags;
      this.extraFlags = extraFlags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Number)changedArg).intValue();
      FavouritesScreenKt.FavouritesScreen(this.viewModel, this.onBack, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.extraFlags);
      return Unit.INSTANCE;
   }
}
