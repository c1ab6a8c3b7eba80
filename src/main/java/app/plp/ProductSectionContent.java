/*
 * Stores all arguments of SaleAndClearancePlpItemKt.SaleAndClearanceItem and, when invoked with a
 * Composer, makes that call again with the stored values. Only the composer and the caller's flags
 * are supplied at invoke time, and the flags are unboxed without their value being used.
 */
package app.plp;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import java.util.List;
import kotlin.Unit;
import plp.BadgeType;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/**
 * Fields are final and set only by the constructor, so each instance always replays one fixed set
 * of arguments.
 */
public final class ProductSectionContent implements Function2 {
  public final Modifier modifier;
  public final boolean showBadge;
  public final boolean isWide;
  public final boolean isFavorite;
  public final String brand;
  public final PriceType product;
  public final List images;
  public final boolean isLoading;
  public final List sizes;
  public final List colors;
  public final boolean inStock;
  public final boolean isExpanded;
  public final Integer quantity;
  public final Function0 onAddToCart;
  public final Function1 onSizeSelected;
  public final Function0 onFavorite;
  public final Function2 header;
  public final float aspectRatio;
  public final boolean showDivider;
  public final BadgeType badgeType;

  /**
   * The constructor's parameters follow SaleAndClearanceItem's order for its first twenty
   * arguments.
   */
  public ProductSectionContent(
      Modifier modifier,
      boolean showBadge,
      boolean isWide,
      boolean isFavorite,
      String brand,
      PriceType product,
      List images,
      boolean isLoading,
      List sizes,
      List colors,
      boolean inStock,
      boolean isExpanded,
      Integer quantity,
      Function0 onAddToCart,
      Function1 onSizeSelected,
      Function0 onFavorite,
      Function2 header,
      float aspectRatio,
      boolean showDivider,
      BadgeType badgeType,
      int varargs) {
    this.modifier = modifier;
    this.showBadge = showBadge;
    this.isWide = isWide;
    this.isFavorite = isFavorite;
    this.brand = brand;
    this.product = product;
    this.images = images;
    this.isLoading = isLoading;
    this.sizes = sizes;
    this.colors = colors;
    this.inStock = inStock;
    this.isExpanded = isExpanded;
    this.quantity = quantity;
    this.onAddToCart = onAddToCart;
    this.onSizeSelected = onSizeSelected;
    this.onFavorite = onFavorite;
    this.header = header;
    this.aspectRatio = aspectRatio;
    this.showDivider = showDivider;
    this.badgeType = badgeType;
  }
  @Override public Object invoke(Object object, Object object1) {
    Composer composer = (Composer)object;
    // Unboxing runs before the value is replaced, so a null or non-Integer flags argument throws
    // here.
    int i = ((Integer)object1).intValue();
    // The fixed word 1572865 always goes through RecomposeScopeImplKt.updateChangedFlags instead of the caller's flags.
    i = RecomposeScopeImplKt.updateChangedFlags(1572865);
    // The composer and the derived flags come after badgeType. Many neighbouring parameters share
    // types such as boolean or List, so a reordering on either side would still compile while
    // passing values into the wrong parameters.
    SaleAndClearancePlpItemKt.SaleAndClearanceItem(
        modifier,
        showBadge,
        isWide,
        isFavorite,
        brand,
        product,
        images,
        isLoading,
        sizes,
        colors,
        inStock,
        isExpanded,
        quantity,
        onAddToCart,
        onSizeSelected,
        onFavorite,
        header,
        aspectRatio,
        showDivider,
        badgeType,
        composer,
        i);
    return Unit.INSTANCE;
  }
}
