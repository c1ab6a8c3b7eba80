/*
 * Composable content that passes the captured entries, style, items and handler to
 * PlpItemComponents.ColourWays and returns Unit.
 */
package app.plp;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import lists.ProductListState;
import product.category.ProductCategory;
import androidx.compose.runtime.Composer;

import java.util.List;

public final class ListRenderLambda implements Function2 {
  public final List entries;

  public final ProductListState handler;

  public final List items;

  public final ProductCategory style;

  /**
   * The constructor takes style before items, while ColourWays receives entries, style, items,
   * handler; keep this order in mind when changing either signature. The changed argument is not
   * stored.
   */
  public ListRenderLambda(List entries, ProductCategory style, List items, ProductListState handler, int changed) {
    this.entries = entries;
    this.style = style;
    this.items = items;
    this.handler = handler;
  }

  @Override
  public final Object invoke(Object composerObj, Object changedObj) {
    Composer composer = (Composer)composerObj;
    ((Integer)changedObj).getClass();
    // The incoming changed value is ignored. ColourWays always receives the same
    // RecomposeScopeImplKt.updateChangedFlags(1) value, whatever changed at the call site.
    int i = RecomposeScopeImplKt.updateChangedFlags(1);
    PlpItemComponents.ColourWays(entries, style, items, handler, composer, i);
    return Unit.INSTANCE;
  }
}
