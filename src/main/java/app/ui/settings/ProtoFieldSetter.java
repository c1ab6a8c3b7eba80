/*
 * Callback that places the captured ProtoBinder into the ProtoBinder.Message it receives, passing
 * zero for both int arguments; any other argument type fails the cast.
 */
package app.ui.settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import graphics.ProtoBinder;

public final class ProtoFieldSetter implements Function1 {
   public final ProtoBinder binder;

   public ProtoFieldSetter(ProtoBinder binder) {
      this.binder = binder;
   }

   @Override
   public final Object invoke(Object scope) {
      ProtoBinder.Message.place((ProtoBinder.Message) scope, binder, 0, 0);
      return Unit.INSTANCE;
   }
}
