/*
 * One class that serves two composable calls, chosen by kind. Kind 0 renders
 * PlpItemComponents.ColourWays, and kind 1 runs JalvoLorScreenKt.ScrollToSelectedAlphabetEffect.
 * The constructor used fixes the kind and decides which runtime types the shared Object and
 * ScrollableState fields hold.
 */
package app.plp;

import jalvolor.ui.JalvoLorScreenKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function2;
import gestures.ScrollableState;
import java.util.List;
import kotlin.Unit;
import layout.StringsSpec;
import pager.ProductListState;
import product.category.ProductCategory;
import androidx.compose.runtime.Composer;

public final class SectionLambda implements Function2 {
  public final int kind;
  public final List items;
  /**
   * Holds a ProductCategory for kind 0 and an Integer for kind 1.
   */
  public final Object style;
  /**
   * Holds a List for kind 0 and a String for kind 1.
   */
  public final Object payload;
  /**
   * Both ProductListState and StringsSpec are stored here, so both must be ScrollableState types
   * for the constructors to compile.
   */
  public final ScrollableState options;

  public SectionLambda(List items, ProductCategory style, List payload, ProductListState options) {
    this.kind = 0;
    this.items = items;
    this.style = style;
    this.payload = payload;
    this.options = options;
  }

  public SectionLambda(String payload, Integer style, List items, StringsSpec options, int unused) {
    this.kind = 1;
    this.payload = payload;
    this.style = style;
    this.items = items;
    this.options = options;
  }
  /**
   * The casts assume the fields came from the matching constructor. Kind 0 draws colour ways and
   * may skip, while kind 1 always runs the alphabet scroll effect with its flags replaced by
   * RecomposeScopeImplKt.updateChangedFlags(1).
   */
  @Override public Object invoke(Object object, Object object1) {
    // Any kind other than 0 takes the default branch. Only the constructors set kind, and they set
    // it to 0 or 1.
    switch (kind) {
      case 0: {
        ProductCategory style = (ProductCategory)this.style;
        List payload = (List)this.payload;
        ProductListState options = (ProductListState)this.options;
        Composer composer = (Composer)object;
        int i = (Integer)object1;
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
          PlpItemComponents.ColourWays(items, style, payload, options, composer, 0);
        }
        else {
          composer.skipToGroupEnd();
        }
      }
      break;
      default: {
        String payload = (String)this.payload;
        Integer style = (Integer)this.style;
        StringsSpec options = (StringsSpec)this.options;
        Composer composer = (Composer)object;
        int i = ((Integer)object1).intValue();
        i = RecomposeScopeImplKt.updateChangedFlags(1);
        JalvoLorScreenKt.ScrollToSelectedAlphabetEffect(payload, style, items, options, composer, i);
      }
      break;
    }
    return Unit.INSTANCE;
  }
}
