/*
 * Captures every argument of one FavouritesScreenKt.FavouritesContent call, including the caller's
 * change flags, so that the content can be recomposed later with only a fresh Composer. The invoke
 * method passes the fields back in constructor order, adds the Composer, and derives the flags
 * from the stored changed value. The field list must stay in step with FavouritesContent's
 * parameter order, because the values are positional and several share a type.
 */
package app.favourites;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import app.units.Dimension;

import java.util.List;

import totalplatform.feature.favourites.screens.FavouritesScreenKt;
import totalplatform.feature.favourites.viewmodel.FavouritesViewModel;
import totalplatform.feature.favourites.viewmodel.FavouritesViewState;

import app.locale.LocaleDataProvider;

public final class FavouritesFullComposable implements Function2 {
   public final FavouritesViewState uiState;
   public final List items;
   public final FavouritesViewModel.SheetState state;
   public final Function1 onItemClick;
   public final Function1 onFilterClick;
   public final int columns;
   public final Dimension listState;
   public final Dimension scrollState;
   public final Function1 onSwipe;
   public final Function0 onLoad;
   public final Function1 onRetry;
   public final Function2 header;
   public final Function2 footer;
   public final Function0 onClose;
   public final boolean showBanner;
   public final Function0 onHelp;
   public final LocaleDataProvider tabs;
   /**
    * The caller's change flags, captured when the object is built; unlike the other fields they
    * are not passed through as they are but adjusted in invoke.
    */
   public final int changed;

   /**
    * Each parameter is stored as given; no argument is checked or copied here.
    */
   public FavouritesFullComposable(FavouritesViewState uiState, List items, FavouritesViewModel.SheetState state, Function1 onItemClick, Function1 onFilterClick, int columns, Dimension listState, Dimension scrollState, Function1 onSwipe, Function0 onLoad, Function1 onRetry, Function2 header, Function2 footer, Function0 onClose, boolean showBanner, Function0 onHelp, LocaleDataProvider tabs, int changed) {
      this.uiState = uiState;
      this.items = items;
      this.state = state;
      this.onItemClick = onItemClick;
      this.onFilterClick = onFilterClick;
      this.columns = columns;
      this.listState = listState;
      this.scrollState = scrollState;
      this.onSwipe = onSwipe;
      this.onLoad = onLoad;
      this.onRetry = onRetry;
      this.header = header;
      this.footer = footer;
      this.onClose = onClose;
      this.showBanner = showBanner;
      this.onHelp = onHelp;
      this.tabs = tabs;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Number)changedArg).getClass();
      // Sets bit 0 on the stored flags before updateChangedFlags; for example a stored changed of
      // 6 becomes 7, and a stored 7 stays 7.
      FavouritesScreenKt.FavouritesContent(this.uiState, this.items, this.state, this.onItemClick, this.onFilterClick, this.columns, this.listState, this.scrollState, this.onSwipe, this.onLoad, this.onRetry, this.header, this.footer, this.onClose, this.showBanner, this.onHelp, this.tabs, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
      return Unit.INSTANCE;
   }
}
