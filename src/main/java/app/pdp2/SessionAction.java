/*
 * Acts as a Compose content lambda that replays a ProductDetailsPage call. The constructor
 * captures the Modifier, the ThemeSpec, the StringsSpec, the step list, the callbacks and the
 * LocaleDataProvider. invoke passes every captured field back with the supplied Composer. The
 * changed argument to both the constructor and invoke is discarded, and invoke sends
 * updateChangedFlags(1) followed by size.
 */
package app.pdp2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import theme.ThemeSpec;

import androidx.compose.runtime.Composer;

import locale.LocaleDataProvider;

import layout.StringsSpec;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

import androidx.compose.ui.Modifier;

public final class SessionAction implements Function2 {
   /**
    * Passed last, after the composer and the flags, rather than with the other captured values.
    */
   public final int size;
   public final Modifier store;
   public final ThemeSpec repository;
   public final StringsSpec database;
   /**
    * A raw List, forwarded as the fourth argument without being read here.
    */
   public final List steps;
   public final Function1 onNavigate;
   public final Function1 onRefresh;
   public final Function1 onDismiss;
   public final Function2 onAction;
   public final Function1 onSearch;
   public final Function3 onItemClick;
   public final Function2 onPageLoaded;
   public final Function1 onSort;
   public final Function1 onFilter;
   public final Function1 onRetry;
   public final Function0 onClose;
   public final Function0 onOpen;
   public final Function0 onShare;
   public final Function1 onToggle;
   public final Function0 onHelp;
   public final Function1 onSelect;
   public final Function1 onChange;
   public final Function1 onCancel;
   public final Function1 onConfirm;
   public final Function0 onRefreshAll;
   public final Function4 onPageChange;
   public final Function1 onScroll;
   public final Function1 onLoad;
   public final Function0 onDone;
   public final Function3 onEvent;
   public final Function0 onPrevious;
   /**
    * The only non-function value among the callbacks; it is forwarded in the same slot it was
    * given.
    */
   public final LocaleDataProvider localeProvider;
   public final Function0 onNext;
   public final Function0 onExpand;
   public final Function3 onLongPress;
   public final Function0 onCollapse;
   public final Function2 onDetails;

   /**
    * Many parameters share a function type, so swapping two Function1 or Function0 arguments still
    * compiles but wires the wrong callback. The order here and in invoke must track
    * ProductDetailsPage's parameter list.
    */
   public SessionAction(Modifier store, ThemeSpec repository, StringsSpec database, List steps, Function1 onNavigate, Function1 onRefresh, Function1 onDismiss, Function2 onAction, Function1 onSearch, Function3 onItemClick, Function2 onPageLoaded, Function1 onSort, Function1 onFilter, Function1 onRetry, Function0 onClose, Function0 onOpen, Function0 onShare, Function1 onToggle, Function0 onHelp, Function1 onSelect, Function1 onChange, Function1 onCancel, Function1 onConfirm, Function0 onRefreshAll, Function4 onPageChange, Function1 onScroll, Function1 onLoad, Function0 onDone, Function3 onEvent, Function0 onPrevious, LocaleDataProvider localeProvider, Function0 onNext, Function0 onExpand, Function3 onLongPress, Function0 onCollapse, Function2 onDetails, int changed, int size) {
      super();
      this.store = store;
      this.repository = repository;
      this.database = database;
      this.steps = steps;
      this.onNavigate = onNavigate;
      this.onRefresh = onRefresh;
      this.onDismiss = onDismiss;
      this.onAction = onAction;
      this.onSearch = onSearch;
      this.onItemClick = onItemClick;
      this.onPageLoaded = onPageLoaded;
      this.onSort = onSort;
      this.onFilter = onFilter;
      this.onRetry = onRetry;
      this.onClose = onClose;
      this.onOpen = onOpen;
      this.onShare = onShare;
      this.onToggle = onToggle;
      this.onHelp = onHelp;
      this.onSelect = onSelect;
      this.onChange = onChange;
      this.onCancel = onCancel;
      this.onConfirm = onConfirm;
      this.onRefreshAll = onRefreshAll;
      this.onPageChange = onPageChange;
      this.onScroll = onScroll;
      this.onLoad = onLoad;
      this.onDone = onDone;
      this.onEvent = onEvent;
      this.onPrevious = onPrevious;
      this.localeProvider = localeProvider;
      this.onNext = onNext;
      this.onExpand = onExpand;
      this.onLongPress = onLongPress;
      this.onCollapse = onCollapse;
      this.onDetails = onDetails;
      this.size = size;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      // Built from the constant 1 instead of the incoming changed value, so every replay sends the
      // same flags.
      int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
      // The fields go back in constructor order, then the Composer, the flags and size; the cast
      // assumes Compose supplies a Composer here.
      ProductDetailsPageKt.ProductDetailsPage(
         this.store, this.repository, this.database, this.steps, this.onNavigate, this.onRefresh, this.onDismiss, this.onAction, this.onSearch, this.onItemClick, this.onPageLoaded, this.onSort, this.onFilter, this.onRetry, this.onClose, this.onOpen, this.onShare, this.onToggle, this.onHelp, this.onSelect, this.onChange, this.onCancel, this.onConfirm, this.onRefreshAll, this.onPageChange, this.onScroll, this.onLoad, this.onDone, this.onEvent, this.onPrevious, this.localeProvider, this.onNext, this.onExpand, this.onLongPress, this.onCollapse, this.onDetails, (Composer)composer, updatedFlags, this.size
      );
      // Returns Unit to satisfy Function2, since the composable yields no value.
      return Unit.INSTANCE;
   }
}
