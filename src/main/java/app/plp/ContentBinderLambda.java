package app.plp;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import product.category.ProductCategory;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/**
 * Composable content that renders ItemSection with the captured modifier and style. Both changed
 * values are ignored and RecomposeScopeImplKt.updateChangedFlags(1) is passed instead.
 */
public final class ContentBinderLambda implements Function2 {
  public final Modifier modifier;

  public final ProductCategory style;

  public ContentBinderLambda(Modifier modifier, ProductCategory style, int changed) {
    this.modifier = modifier;
    this.style = style;
  }

  @Override
  public final Object invoke(Object composerObj, Object changedObj) {
    Composer composer = (Composer)composerObj;
    ((Integer)changedObj).getClass();
    int i = RecomposeScopeImplKt.updateChangedFlags(1);
    PlaceholderKt.ItemSection(modifier, style, composer, i);
    return Unit.INSTANCE;
  }
}
