package app.pdp.sofa;

import com.google.protobuf.r1_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import runtime.Composer;

/**
 * Calls renderMultiBuy with the captured label; the constructor's changed value is discarded.
 */
public final class CloseLabelContent implements Function2 {
   @Override
   public final Object invoke(Object composerObject, Object changedObject) {
      Composer composer = (Composer) composerObject;
      MultiBuyBanner.renderMultiBuy(this.$label, composer, r1_2.d(1));
      return Unit.INSTANCE;
   }

   public CloseLabelContent(String label, int changed){
      this.$label = label;
   }

   public final String $label;

}
