/*
 * Composable body that lays out a full-width product detail block through TouchEvent.Layout. When
 * the composer does not allow skipping, it wraps ten content objects in keyed composable lambdas,
 * each built from some of the captured fields. It passes them, together with PlpSlots.defaultSlot,
 * as the layout's slots. Several slots receive the same modifier, image list and ProductListState
 * instances. When skipping is allowed, nothing is built and the composer jumps to the group end.
 */
package app.plp;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import java.util.List;
import kotlin.Unit;
import pager.ProductListState;
import plp.BadgeType;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;
import unnamed.ImageListRenderer;

public final class ProductDetailsContent implements Function2 {
  public final boolean showBadge;
  public final float aspectRatio;
  public final BadgeType badgeType;
  public final boolean isWide;
  public final Modifier modifier;
  public final List images;
  public final ProductListState listState;
  public final boolean hasMore;
  public final List chips;
  public final boolean showDivider;
  public final boolean isExpanded;
  public final PriceType product;
  public final String brand;
  public final List sizes;
  public final boolean inStock;
  public final List colors;
  /**
   * Handed to SizesContent as the holder itself; this body never reads its value.
   */
  public final MutableState textStyle;
  public final List reviews;
  public final Function2 header;
  /**
   * Handed to ReviewsContent as the holder itself; this body never reads its value.
   */
  public final MutableState shape;
  public final Function0 onBuy;
  public final boolean showPrice;

  public ProductDetailsContent(
      boolean showBadge,
      float aspectRatio,
      BadgeType badgeType,
      boolean isWide,
      Modifier modifier,
      List images,
      ProductListState listState,
      boolean hasMore,
      List chips,
      boolean showDivider,
      boolean isExpanded,
      PriceType product,
      String brand,
      List sizes,
      boolean inStock,
      List colors,
      MutableState textStyle,
      List reviews,
      Function2 header,
      MutableState shape,
      Function0 onBuy,
      boolean showPrice) {
    this.showBadge = showBadge;
    this.aspectRatio = aspectRatio;
    this.badgeType = badgeType;
    this.isWide = isWide;
    this.modifier = modifier;
    this.images = images;
    this.listState = listState;
    this.hasMore = hasMore;
    this.chips = chips;
    this.showDivider = showDivider;
    this.isExpanded = isExpanded;
    this.product = product;
    this.brand = brand;
    this.sizes = sizes;
    this.inStock = inStock;
    this.colors = colors;
    this.textStyle = textStyle;
    this.reviews = reviews;
    this.header = header;
    this.shape = shape;
    this.onBuy = onBuy;
    this.showPrice = showPrice;
  }
  @Override public Object invoke(Object object, Object object1) {
    Composer composer = (Composer)object;
    int i = (Integer)object1;
    // When the two low flag bits equal 2 (flags such as 2 or 6), the first argument is false and
    // the composer may skip. Flags such as 0, 1 or 3 pass true. The lowest bit is passed
    // separately as the second argument.
    if (composer.shouldExecute((i & 3) != 2, i & 1)) {
      Modifier fillMaxWidth = SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);
      // Each fixed integer is the group key under which the composer keeps that slot lambda, so
      // the keys must stay distinct and unchanged between compositions.
      ComposableLambdaImpl composableLambda = ComposableLambdaKt.composableLambda(25182559, new BadgeContent(showBadge), composer);
      ComposableLambdaImpl composableLambda2 = ComposableLambdaKt.composableLambda(-113602848, new SashContent(aspectRatio, badgeType, isWide), composer);
      Modifier modifier2 = this.modifier;
      List list = this.images;
      ProductListState productListState = this.listState;
      // The captured modifier, image list and list state are read into locals once and reused by
      // the image, count, price, brand and sizes slots.
      ComposableLambdaImpl composableLambda3 = ComposableLambdaKt.composableLambda(-252388255, new ImageListRenderer(modifier2, list, productListState), composer);
      ComposableLambdaImpl composableLambda4 = ComposableLambdaKt.composableLambda(-391173662, new ImageCountContent(hasMore, list, productListState), composer);
      ComposableLambdaImpl composableLambda5 = ComposableLambdaKt.composableLambda(-529959069, new ChipsContent(chips, productListState), composer);
      ComposableLambdaImpl composableLambda6 = ComposableLambdaKt.composableLambda(-668744476,
          new ProductPriceContent(modifier2, showDivider, list, productListState, isExpanded, product), composer);
      ComposableLambdaImpl composableLambda7 = ComposableLambdaKt.composableLambda(-807529883, new BrandContent(brand, modifier2), composer);
      ComposableLambdaImpl composableLambda8 = ComposableLambdaKt.composableLambda(-946315290,
          new SizesContent(sizes, productListState, modifier2, list, inStock, colors, textStyle), composer);
      ComposableLambdaImpl composableLambda9 = ComposableLambdaKt.composableLambda(499075765, new ReviewsContent(reviews, header, shape, 0), composer);
      ComposableLambdaImpl composableLambda10 = ComposableLambdaKt.composableLambda(360290358, new BuyContent(onBuy, showPrice), composer);
      // Slots are positional: the full-width modifier, eight slot lambdas, PlpSlots.defaultSlot,
      // the review and buy slots, then two nulls and the composer. The three trailing integers are
      // fixed flag words passed unchanged on every composition.
      TouchEvent.Layout(
          fillMaxWidth, composableLambda, composableLambda2, composableLambda3, composableLambda4,
          composableLambda5, composableLambda6, composableLambda7, composableLambda8, PlpSlots.defaultSlot,
          composableLambda9, composableLambda10, null, null, composer,
          920350134, 54, 12288);
    }
    else {
      composer.skipToGroupEnd();
    }
    return Unit.INSTANCE;
  }
}
