/*
 * Composable body for a product image pager. When the composer runs it, it builds a tagged
 * modifier with a 0.75 aspect ratio and remembers three helper objects. It then hands these, with
 * the captured list state, to MediaViewKt.ImagePager. When skipping is allowed it only jumps to
 * the group end.
 */
package app.plp;

import app.chip.MediaViewKt;
import app.settings.components.ActionWrapper;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import java.util.List;
import kotlin.Unit;
import pager.ProductListState;
import androidx.compose.ui.platform.TestTagKt;
import androidx.compose.runtime.Composer;
import androidx.compose.foundation.layout.SizeKt;
import sizing.WeightModifiers;
import androidx.compose.ui.Modifier;

public final class ProductImageLambda implements Function2 {
  public final Modifier modifier;
  public final List imageUrls;
  public final ProductListState state;
  public final Function0 onImageClick;

  public ProductImageLambda(Modifier modifier, List imageUrls, ProductListState state, Function0 onImageClick) {
    this.modifier = modifier;
    this.imageUrls = imageUrls;
    this.state = state;
    this.onImageClick = onImageClick;
  }

  @Override 
  public Object invoke(Object p1, Object p2) {
    Composer $composer = (Composer)p1;
    int $changed = (int)p2;
    if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
      Modifier testTag = TestTagKt.testTag(Modifier.Companion, "plp-item-image");
      // The caller's modifier is chained after the tag, aspect ratio and full-width modifiers, so
      // it is appended to them rather than replacing them.
      Modifier then = SizeKt.fillMaxWidth(WeightModifiers.aspectRatio(testTag, 0.75F), 1.0F).then(modifier);
      List imageUrls = this.imageUrls;
      // The three rememberedValue reads walk consecutive slots, so they must run in this order and
      // unconditionally on every pass; otherwise later reads would get the wrong slot. The title
      // lookup is rebuilt on first use or whenever the URL list is no longer equal to the last one
      // seen.
      boolean changed = $composer.changed(imageUrls);
      Object rememberedValue = $composer.rememberedValue();
      Object empty = Composer.Companion.getEmpty();
      if (changed || rememberedValue == empty) {
        rememberedValue = new ItemTitleLookup(imageUrls);
        $composer.updateRememberedValue(rememberedValue);
      }
      Function1 titleLookup = (Function1)rememberedValue;
      Object rememberedValue2 = $composer.rememberedValue();
      // Only the empty marker triggers creation, so this object is made once and then kept.
      if (rememberedValue2 == empty) {
        rememberedValue2 = new ConstantFalseLambda();
        $composer.updateRememberedValue(rememberedValue2);
      }
      Function1 isZoomable = (Function1)rememberedValue2;
      Function0 onImageClick = this.onImageClick;
      // The callback is compared by identity, so a new but equal callback instance still rebuilds
      // the wrapper.
      boolean changedInstance = $composer.changedInstance(onImageClick);
      Object rememberedValue3 = $composer.rememberedValue();
      if (changedInstance || rememberedValue3 == empty) {
        rememberedValue3 = new ActionWrapper(onImageClick, 3);
        $composer.updateRememberedValue(rememberedValue3);
      }
      Function0 onClick = (Function0)rememberedValue3;
      // The 0.75 ratio passed here matches the aspect ratio already set on the modifier.
      MediaViewKt.ImagePager(then, titleLookup, state, 0.75F, false, isZoomable, false, onClick, null, 0L, $composer, 199680, 848);
    }
    else {
      $composer.skipToGroupEnd();
    }
    return Unit.INSTANCE;
  }
}
