/*
 * Supplies one of two serializer objects per call, picked by the kind set in the constructor.
 */
package valdelio;

import melvavex.models.SplitSizeOption;

public final class ValueFactory implements kotlin.jvm.functions.Function0 {
   public final int kind;

   public ValueFactory(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke() {
      Object result;
      // Kind 0 wraps ValdelioBadgeDto's serializer, any other kind SplitSizeOption's; each call
      // builds a new object.
      switch(this.kind) {
         case 0:
            // The String serializer goes first and the ValdelioBadgeDto serializer second into
            // m10.y0_2; kinds 1 and -1 both reach the SplitSizeOption list instead.
            result = new m10.y0_2(kotlinx.serialization.internal.StringSerializer.INSTANCE, ValdelioBadgeDto.ValdelioBadgeDtoSerializer.INSTANCE);
            break;
         default:
            result = new kotlinx.serialization.internal.ArrayListSerializer(SplitSizeOption.Serializer.INSTANCE);
      }

      return result;
   }
}
