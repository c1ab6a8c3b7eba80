/*
 * Supplies a list serializer for one of two element types, chosen by the kind fixed at
 * construction.
 */
package valdelio;

import melvavex.models.StockOptionDTO;

public final class SetFactory implements kotlin.jvm.functions.Function0 {
   /**
    * Only 0 is distinguished; 1, 5 or -1 all take the StockOptionDTO branch.
    */
   public final int kind;

   public SetFactory(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke() {
      Object result;
      // Kind 0 uses ValdelioClientResponseDto's serializer, any other kind StockOptionDTO's;
      // each call builds a new object.
      switch(this.kind) {
         case 0:
            result = new kotlinx.serialization.internal.ArrayListSerializer(ValdelioClientResponseDto.ValdelioClientResponseDtoSerializer.INSTANCE);
            break;
         default:
            result = new kotlinx.serialization.internal.ArrayListSerializer(StockOptionDTO.Serializer.INSTANCE);
      }

      return result;
   }
}
