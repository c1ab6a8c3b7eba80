/*
 * Casts its argument to DeviceInfoTask.Result; null passes through, and any other type throws
 * ClassCastException.
 */
package app.ui.settings;

import kotlin.jvm.functions.Function1;

public final class ItemCaster implements Function1 {
   @Override
   public final Object invoke(Object it) {
      return (DeviceInfoTask.Result)it;
   }
}
