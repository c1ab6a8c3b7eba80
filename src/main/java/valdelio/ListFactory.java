package valdelio;

import ex.i0_2;

import melvavex.models.LinkedItemsVerticalStyle;

public final class ListFactory implements ux.a_2 {
   public final int kind;

   public ListFactory(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke() {
      Object result;
      // Kind 1 returns the shared i0_2.a rather than a new object; kinds above 1 and negative
      // kinds use LinkedItemsVerticalStyle.
      switch(this.kind) {
         case 0:
            result = new m10.e_2(ValdelioReviewDto.Serializer.INSTANCE);
            break;
         case 1:
            result = i0_2.a;
            break;
         default:
            result = new m10.e_2(LinkedItemsVerticalStyle.Serializer.INSTANCE);
      }

      return result;
   }
}
