package app.plp;

import composable.ComposableLambda;
import composable.ComposableLambdas;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import java.util.List;
import kotlin.Unit;
import pager.ProductListState;
import plp.BadgeType;
import runtime.Composer;
import runtime.MutableState;
import runtime.MutableState2;
import sizing.ModifierFactory;
import ui.Modifier2;
import unnamed.ImageListRenderer;

/**
 * Composable body of a product detail card. It builds keyed slot lambdas and lays them out at full
 * width with TouchEvent.Layout.
 */
public final class ProductDetailsContent implements Function2 {
  public final boolean showBadge;
  public final float aspectRatio;
  public final BadgeType badgeType;
  public final boolean isWide;
  public final Modifier2 modifier;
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
  public final MutableState2 textStyle;
  public final List reviews;
  public final Function2 header;
  public final MutableState shape;
  public final Function0 onBuy;
  public final boolean showPrice;

  public ProductDetailsContent(
      boolean showBadge,
      float aspectRatio,
      BadgeType badgeType,
      boolean isWide,
      Modifier2 modifier,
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
      MutableState2 textStyle,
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
    // Same skip rule: the body runs unless the low two bits equal 2 and the composer agrees to
    // skip.
    if (composer.shouldExecute(i & 1, (i & 3) != 2)) {
      Modifier2 fillMaxWidth = ModifierFactory.fraction(Modifier2.ModifierCompanion.modifier, 1.0F);
      ComposableLambda composableLambda = ComposableLambdas.composableLambda(25182559, new BadgeContent(showBadge), composer);
      ComposableLambda composableLambda2 = ComposableLambdas.composableLambda(-113602848, new SashContent(aspectRatio, badgeType, isWide), composer);
      // modifier, images and listState are shared by several slots, so they all follow the same
      // list and pager position.
      Modifier2 modifier2 = this.modifier;
      List list = this.images;
      ProductListState productListState = this.listState;
      ComposableLambda composableLambda3 = ComposableLambdas.composableLambda(-252388255, new ImageListRenderer(modifier2, list, productListState), composer);
      ComposableLambda composableLambda4 = ComposableLambdas.composableLambda(-391173662, new ImageCountContent(hasMore, list, productListState), composer);
      ComposableLambda composableLambda5 = ComposableLambdas.composableLambda(-529959069, new ChipsContent(chips, productListState), composer);
      ComposableLambda composableLambda6 = ComposableLambdas.composableLambda(-668744476,
          new ProductPriceContent(modifier2, showDivider, list, productListState, isExpanded, product), composer);
      ComposableLambda composableLambda7 = ComposableLambdas.composableLambda(-807529883, new BrandContent(brand, modifier2), composer);
      ComposableLambda composableLambda8 = ComposableLambdas.composableLambda(-946315290,
          new SizesContent(sizes, productListState, modifier2, list, inStock, colors, textStyle), composer);
      // ReviewsContent always receives 0 as its last argument.
      ComposableLambda composableLambda9 = ComposableLambdas.composableLambda(499075765, new ReviewsContent(reviews, header, shape, 0), composer);
      ComposableLambda composableLambda10 = ComposableLambdas.composableLambda(360290358, new BuyContent(onBuy, showPrice), composer);
      // Slots are positional. PlpSlots.defaultSlot fills the place between sizes and reviews, and
      // the two nulls leave the last slots empty. Reordering lambdas or changing keys moves
      // content or drops remembered state.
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
