/*
 * On each invoke, sets the shared MutableState to true, then passes the SofaSize's url to onNotify
 * and returns Unit.INSTANCE.
 */
package app.wiring;

import sofa.models.SofaSize;

import kotlin.Unit;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SetFlagAndNotifyAction implements Function0 {

   public final Function1 onNotify;
   public final SofaSize state;
   public final MutableState flag;


   public SetFlagAndNotifyAction(Function1 function1, SofaSize sofaSize, MutableState mutableState2) {
      this.onNotify = function1;
      this.state = sofaSize;
      this.flag = mutableState2;
   }

   @Override // kotlin.jvm.functions.Function0
   public final Object invoke() {
      MutableState mutableState2 = this.flag;
      Boolean bool = Boolean.TRUE;
      // The flag is written before the callback runs, so onNotify already sees true if it reads
      // the same MutableState.
      mutableState2.setValue(bool);
      String url = this.state.url;
      this.onNotify.invoke(url);
      return Unit.INSTANCE;
   }
}
