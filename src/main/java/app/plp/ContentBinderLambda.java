package app.plp;

import com.google.protobuf.ProtoKeyCalc;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import product.category.ProductCategory;
import runtime.Composer;
import ui.Modifier2;

/**
 * Composable content that renders ItemSection with the captured modifier and style. Both changed
 * values are ignored and ProtoKeyCalc.key(1) is passed instead.
 */
public final class ContentBinderLambda implements Function2 {
  public final Modifier2 modifier;

  public final ProductCategory style;

  public ContentBinderLambda(Modifier2 modifier, ProductCategory style, int changed) {
    this.modifier = modifier;
    this.style = style;
  }

  @Override
  public final Object invoke(Object composerObj, Object changedObj) {
    Composer composer = (Composer)composerObj;
    ((Integer)changedObj).getClass();
    int i = ProtoKeyCalc.key(1);
    PlaceholderKt.ItemSection(modifier, style, composer, i);
    return Unit.INSTANCE;
  }
}
