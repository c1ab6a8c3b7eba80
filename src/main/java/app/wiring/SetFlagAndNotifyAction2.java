/*
 * A zero-argument action that marks the given MutableState as true and then reports the SofaSize's
 * url through onNotify. Calling it again repeats both steps with the same objects.
 */
package app.wiring;

import sofa.models.SofaSize;

import kotlin.Unit;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SetFlagAndNotifyAction2 implements Function0 {

   public final Function1 onNotify;
   public final SofaSize state;
   public final MutableState flag;


   public SetFlagAndNotifyAction2(Function1 function1, SofaSize sofaSize, MutableState mutableState2) {
      this.onNotify = function1;
      this.state = sofaSize;
      this.flag = mutableState2;
   }

   @Override // kotlin.jvm.functions.Function0
   public final Object invoke() {
      this.flag.setValue(Boolean.TRUE);
      // A null url is passed on as is; nothing here checks it.
      String url = this.state.url;
      this.onNotify.invoke(url);
      return Unit.INSTANCE;
   }
}
