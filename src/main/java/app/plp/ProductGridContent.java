/*
 * Holds every argument of ListingComposables.PriceHistorySection and, when invoked with a
 * Composer, makes that call again with the stored values. Flags for the call come from a fixed
 * word rather than from the caller. Nothing is checked or transformed: the lists and callbacks
 * reach PriceHistorySection as the same references the constructor received.
 */
package app.plp;

import app.size.SizeItem;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import java.util.List;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/**
 * Every field is final and set once in the constructor, so composing with different values needs a
 * new instance.
 */
public final class ProductGridContent implements Function2 {
  public final Modifier modifier;
  public final boolean showHeader;
  public final boolean showFooter;
  public final boolean isSelected;
  public final String title;
  public final List items;
  public final boolean isEmpty;
  public final List headers;
  public final List footers;
  public final boolean isRefreshing;
  public final boolean hasMore;
  public final SizeItem theme;
  public final Function0 onClick;
  public final Function1 onSelect;
  public final Function0 onRetry;
  public final Function0 onLoadMore;
  public final Function1 onChange;
  public final float elevation;
  public final boolean isVisible;

  /**
   * Parameters are listed in the same order PriceHistorySection receives them in invoke, minus the
   * composer and the flags.
   */
  public ProductGridContent(
      Modifier modifier,
      boolean showHeader,
      boolean showFooter,
      boolean isSelected,
      String title,
      List items,
      boolean isEmpty,
      List headers,
      List footers,
      boolean isRefreshing,
      boolean hasMore,
      SizeItem theme,
      Function0 onClick,
      Function1 onSelect,
      Function0 onRetry,
      Function0 onLoadMore,
      Function1 onChange,
      float elevation,
      boolean isVisible,
      int varargs) {
    this.modifier = modifier;
    this.showHeader = showHeader;
    this.showFooter = showFooter;
    this.isSelected = isSelected;
    this.title = title;
    this.items = items;
    this.isEmpty = isEmpty;
    this.headers = headers;
    this.footers = footers;
    this.isRefreshing = isRefreshing;
    this.hasMore = hasMore;
    this.theme = theme;
    this.onClick = onClick;
    this.onSelect = onSelect;
    this.onRetry = onRetry;
    this.onLoadMore = onLoadMore;
    this.onChange = onChange;
    this.elevation = elevation;
    this.isVisible = isVisible;
  }
  /**
   * The first argument must be a Composer; any other type fails the cast before anything is
   * composed.
   */
  @Override public Object invoke(Object object, Object object1) {
    Composer composer = (Composer)object;
    ((Integer)object1).intValue();
    // The incoming flags are unboxed, so null or a non-Integer throws, but their value is dropped
    // in favour of RecomposeScopeImplKt.updateChangedFlags(1).
    int i = RecomposeScopeImplKt.updateChangedFlags(1);
    // Arguments follow PriceHistorySection's parameter order. The two trailing ones are the
    // composer taken from the first invoke argument and the derived flags. Several neighbouring
    // parameters share types such as boolean, List or Function0, so a reordering on either side
    // would still compile while passing values into the wrong parameters.
    ListingComposables.PriceHistorySection(
        modifier,
        showHeader,
        showFooter,
        isSelected,
        title,
        items,
        isEmpty,
        headers,
        footers,
        isRefreshing,
        hasMore,
        theme,
        onClick,
        onSelect,
        onRetry, onLoadMore,
        onChange,
        elevation,
        isVisible,
        composer,
        i);
    return Unit.INSTANCE;
  }
}
