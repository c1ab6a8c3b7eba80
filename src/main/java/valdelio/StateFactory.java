/*
 * Supplies a serializer chosen by a kind fixed at construction, so one instance always yields the
 * same kind of value.
 */
package valdelio;

import melvavex.models.PriceHistory;

public final class StateFactory implements kotlin.jvm.functions.Function0 {
   public final int kind;

   public StateFactory(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke() {
      Object result;
      // Kind 0 wraps ValdelioProductDto's serializer, any other kind PriceHistory's; each call
      // builds a new object.
      switch(this.kind) {
         case 0:
            // m10.y0_2 receives the String serializer first and the ValdelioProductDto serializer
            // second.
            result = new m10.y0_2(kotlinx.serialization.internal.StringSerializer.INSTANCE, ValdelioProductDto.ValdelioProductDtoSerializer.INSTANCE);
            break;
         default:
            result = new kotlinx.serialization.internal.ArrayListSerializer(PriceHistory.Serializer.INSTANCE);
      }

      return result;
   }
}
