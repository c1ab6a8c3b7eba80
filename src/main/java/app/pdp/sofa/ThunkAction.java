package app.pdp.sofa;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import java.util.List;
import androidx.compose.runtime.MutableState;

/**
 * Kind 0 runs the target as a Function0 and returns Unit; any other kind reads the list held in a
 * MutableState target.
 */
public final class ThunkAction implements Function0 {

   @Override
   public final Object invoke() {
      switch (this.kind){
         case 0:
            ((Function0) this.target).invoke();
            return Unit.INSTANCE;
      }

      MutableState selectedOptionsState = (MutableState) this.target;
      // A null target yields null rather than a list.
      List list1 = selectedOptionsState != null ? (List) selectedOptionsState.getValue() : null;
      return list1;
   }

   public ThunkAction(Object target, int kind){
      this.target = target;
      this.kind = kind;
   }

   public final int kind;

   public final Object target;

}
