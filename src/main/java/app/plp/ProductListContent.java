/*
 * Composable body for a product list entry, built through TouchEvent.Layout. When the composer
 * runs it, it reads the item at the list state's first visible index and derives a sale price
 * string from it. It then wraps ten content objects in keyed composable lambdas and passes them as
 * the layout's slots. The captured modifier, item list, list state, sort option, sort options and
 * filters each go to several slots.
 */
package app.plp;

import app.plp2.ProductSummary;
import app.teaser.EmptyStateLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import java.util.List;
import kotlin.Unit;
import pager.ProductListState;
import product.category.ProductCategory;
import androidx.compose.runtime.Composer;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;

public final class ProductListContent implements Function2 {
  public final List items;
  public final ProductListState listState;
  public final boolean enabled;
  public final Modifier modifier;
  public final Function1 onItemClick;
  public final ProductCategory sortOption;
  public final List filters;
  public final List sortOptions;
  public final boolean showFilters;
  public final Function2 bottomBar;
  public final String title;
  public final boolean isLoading;

  public ProductListContent(
      List items,
      ProductListState listState,
      boolean enabled,
      Modifier modifier,
      Function1 onItemClick,
      ProductCategory sortOption,
      List filters,
      List sortOptions,
      boolean showFilters,
      Function2 bottomBar,
      String title,
      boolean isLoading) {
    this.items = items;
    this.listState = listState;
    this.enabled = enabled;
    this.modifier = modifier;
    this.onItemClick = onItemClick;
    this.sortOption = sortOption;
    this.filters = filters;
    this.sortOptions = sortOptions;
    this.showFilters = showFilters;
    this.bottomBar = bottomBar;
    this.title = title;
    this.isLoading = isLoading;
  }
  @Override public Object invoke(Object object, Object object1) {
    Composer composer = (Composer)object;
    int i = (Integer)object1;
    if (composer.shouldExecute((i & 3) != 2, i & 1)) {
      // The locals alias the captured fields, so the same list and state instances reach every
      // slot that needs them.
      ProductListState productListState = listState;
      int firstVisibleIndex = productListState.getFirstVisibleIndex();
      List list = items;
      // list.get needs an entry at firstVisibleIndex, so an empty list or an index past the end
      // throws IndexOutOfBoundsException. A null element is allowed and handled below.
      ProductSummary rememberedValue = (ProductSummary)list.get(firstVisibleIndex);
      // The sale price defaults to the empty string when the element is null or its sale price is
      // null; otherwise the item's own string is used.
      String salePrice = "";
      String salePrice1 = rememberedValue != null ? rememberedValue.getSalePrice() : null;
      if (salePrice1 != null) {
        salePrice = salePrice1;
      }
      Modifier modifier2 = SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);
      boolean z = enabled;
      // The enabled flag becomes NewInBadgeLambda's isNewIn, so it decides whether the new-in
      // label is shown.
      ComposableLambdaImpl composableLambda = ComposableLambdaKt.composableLambda(1168550525, new NewInBadgeLambda(z), composer);
      Modifier modifier3 = modifier;
      ComposableLambdaImpl composableLambda2 = ComposableLambdaKt.composableLambda(769044095,
          new ItemImageContent(modifier3, list, productListState, onItemClick), composer);
      ComposableLambdaImpl composableLambda3 = ComposableLambdaKt.composableLambda(-1578192768, new EmptyStateLambda(list, productListState), composer);
      List list2 = sortOptions;
      ProductCategory productCategory = sortOption;
      List list3 = filters;
      // Slots are positional: the full-width modifier, the badge, a null slot, the image and
      // empty-state slots, then the seven remaining lambdas, two nulls, the composer and three
      // fixed flag words. Each lambda's integer key identifies it to the composer and must stay
      // distinct.
      TouchEvent.Layout(
          modifier2, composableLambda, null, composableLambda2, composableLambda3,
          ComposableLambdaKt.composableLambda(369537665,
            new SectionLambda(list, productCategory, list3, productListState), composer),
          ComposableLambdaKt.composableLambda(-1977699198,
            new PriceAndFavouritesContent(rememberedValue, list2, productListState, salePrice, showFilters, productCategory, modifier3, bottomBar), composer),
          ComposableLambdaKt.composableLambda(-29968765,
            new BrandTitleContent(title, modifier3), composer),
          ComposableLambdaKt.composableLambda(1917761668,
            new ItemNameContent(list2, productListState, modifier3, productCategory, rememberedValue), composer),
          ComposableLambdaKt.composableLambda(-429475195,
            new SizeListContent(list, productCategory, list3, productListState), composer),
          ComposableLambdaKt.composableLambda(299914963,
            new SuitPriceContent(productCategory, modifier3, isLoading, list, productListState), composer),
          ComposableLambdaKt.composableLambda(-2047321900,
            new DetailedPriceContent(list2, productListState, salePrice), composer),
          null, null, composer, 920349750, 54, 12292);
    }
    else {
      composer.skipToGroupEnd();
    }
    return Unit.INSTANCE;
  }
}
