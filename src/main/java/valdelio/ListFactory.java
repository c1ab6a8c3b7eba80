package valdelio;

import kotlin.Unit;

import melvavex.models.LinkedItemsVerticalStyle;

public final class ListFactory implements kotlin.jvm.functions.Function0 {
   public final int kind;

   public ListFactory(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke() {
      Object result;
      // Kind 1 returns the shared Unit.INSTANCE rather than a new object; kinds above 1 and negative
      // kinds use LinkedItemsVerticalStyle.
      switch(this.kind) {
         case 0:
            result = new kotlinx.serialization.internal.ArrayListSerializer(ValdelioReviewDto.Serializer.INSTANCE);
            break;
         case 1:
            result = Unit.INSTANCE;
            break;
         default:
            result = new kotlinx.serialization.internal.ArrayListSerializer(LinkedItemsVerticalStyle.Serializer.INSTANCE);
      }

      return result;
   }
}
