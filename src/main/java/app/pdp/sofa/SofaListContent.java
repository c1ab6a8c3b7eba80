/*
 * Re-invokes OptionList.renderOptions with the stored entry list and click handler. The flags are
 * computed from the constant 1.
 */
package app.pdp.sofa;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import java.util.List;
import androidx.compose.runtime.Composer;

public final class SofaListContent implements Function2 {
   @Override
   public final Object invoke(Object composerObject, Object changedObject) {
      Composer composer = (Composer) composerObject;
      // The raw List and Function1 are passed through unchanged; their element and argument types
      // are not checked here.
      OptionList.renderOptions(this.$entries, this.$onItemClick, composer, RecomposeScopeImplKt.updateChangedFlags(1));
      return Unit.INSTANCE;
   }

   public SofaListContent(int changed, List entries, Function1 onClick){
      this.$entries = entries;
      this.$onItemClick = onClick;
   }

   public final List $entries;

   public final Function1 $onItemClick;
}
