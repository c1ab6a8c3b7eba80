/*
 * Stores the arguments of one FavouritesScreenKt.SizeSheet call so that SizeSheet can be run again
 * later with only a Composer and a flags value. The invoke method replays the five stored values
 * in their original order. It passes its own fixed flag value instead of the one it receives.
 */
package app.favourites;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

import totalplatform.feature.favourites.screens.FavouritesScreenKt;
import totalplatform.feature.favourites.viewmodel.FavouritesViewModel;

public final class FavouritesContentComposable implements Function2 {
   public final FavouritesViewModel.SheetState state;
   public final boolean enabled;
   public final Function0 onRefresh;
   public final Function2 header;
   public final Function2 content;

   public FavouritesContentComposable(FavouritesViewModel.SheetState state, boolean enabled, Function0 onRefresh, Function2 header, Function2 content, int changed) {
      this.state = state;
      this.enabled = enabled;
      this.onRefresh = onRefresh;
      this.header = header;
      this.content = content;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      // The cast throws ClassCastException if the second argument is not an Integer, and the
      // getClass call below throws if it is null; the value itself is never read.
      changedArg = (Integer)changedArg;
      ((Number)changedArg).getClass();
      // Each call passes updateChangedFlags(1), so SizeSheet gets the same flags no matter what
      // changedArg held.
      FavouritesScreenKt.SizeSheet(this.state, this.enabled, this.onRefresh, this.header, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(1));
      return Unit.INSTANCE;
   }
}
