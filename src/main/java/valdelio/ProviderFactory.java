/*
 * Returns a value chosen by a fixed kind on each call: list serializers for
 * ValdelioRatingDistributionDto at kind 0 and LinkedItemsVerticalStyle at kind 2, and
 * v5.g_2.box(0) at kind 1.
 */
package valdelio;

import melvavex.models.LinkedItemsVerticalStyle;

public final class ProviderFactory implements kotlin.jvm.functions.Function0 {
   public final int kind;

   public ProviderFactory(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke() {
      Object result;
      switch(this.kind) {
         case 0:
            result = new kotlinx.serialization.internal.ArrayListSerializer(ValdelioRatingDistributionDto.Serializer.INSTANCE);
            break;
         case 1:
            result = v5.g_2.box(0);
            break;
         case 2:
            result = new kotlinx.serialization.internal.ArrayListSerializer(LinkedItemsVerticalStyle.Serializer.INSTANCE);
            break;
         // Any kind other than 0, 1 and 2, negative ones included, builds a new yv.h_2.
         default:
            result = new yv.h_2();
      }

      return result;
   }
}
