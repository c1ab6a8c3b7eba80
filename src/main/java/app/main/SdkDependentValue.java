/*
 * Returns one of two values chosen by variant: SdkDefaults.DEFAULT for zero, or a number that
 * depends on the device's API level.
 */
package app.main;

import android.os.Build;

import kotlin.jvm.functions.Function0;

public final class SdkDependentValue implements Function0 {
   public final int variant;

   public SdkDependentValue(int variant) {
      this.variant = variant;
   }

   @Override
   public final Object invoke() {
      switch(variant) {
      case 0:
         return SdkDefaults.DEFAULT;
      default:
         // For example, API level 30 gives 2 and level 31 gives 1.
         return Build.VERSION.SDK_INT <= 30 ? 2 : 1;
      }
   }
}
