/*
 * Lifecycle observer that asks the favourites view model to load favourites each time its owner
 * sends ON_START.
 */
package app.favourites;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import totalplatform.feature.favourites.viewmodel.FavouritesViewModel;

public final class FavouritesResumeObserver implements LifecycleEventObserver {
   public final FavouritesViewModel viewModel;

   public FavouritesResumeObserver(FavouritesViewModel viewModel) {
      this.viewModel = viewModel;
   }

   @Override
   public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
      // Only ON_START triggers the load; ON_RESUME and every other event are ignored, whatever the
      // view-model method's name suggests.
      if (event == Lifecycle.Event.ON_START) {
         this.viewModel.getFavouritesOnResume();
      }

   }
}
