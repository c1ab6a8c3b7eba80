package app.pdp.sofa;

import com.google.protobuf.r1_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import java.util.List;
import runtime.Composer;

public final class SofaListContent implements Function2 {
   @Override
   public final Object invoke(Object composerObject, Object changedObject) {
      Composer composer = (Composer) composerObject;
      OptionList.renderOptions(this.$entries, this.$onItemClick, composer, r1_2.d(1));
      return Unit.INSTANCE;
   }

   public SofaListContent(int changed, List entries, Function1 onClick){
      this.$entries = entries;
      this.$onItemClick = onClick;
   }

   public final List $entries;

   public final Function1 $onItemClick;
}
