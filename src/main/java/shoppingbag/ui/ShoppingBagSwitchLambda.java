package shoppingbag.ui;

import java.util.List;

import totalplatform.features.shoppingbag.ui.ShoppingBagScreenKt;

public final class ShoppingBagSwitchLambda implements kotlin.jvm.functions.Function2 {
   /**
    * Set to 0 by the list constructor and 1 by the SizeOption constructor. content and action are
    * cast back by kind, so each constructor must keep them paired.
    */
   public final int kind;
   public final Object content;
   public final Object action;

   public ShoppingBagSwitchLambda(List content, kotlin.jvm.functions.Function0 action, int changedFlags) {
      this.kind = 0;
      this.content = (Object)content;
      this.action = (Object)action;
   }

   public ShoppingBagSwitchLambda(melvavex.models.Favourite.SizeOption content, k3.y1_2 action) {
      this.kind = 1;
      this.content = (Object)content;
      this.action = (Object)action;
   }

   @Override
   public final Object invoke(Object composer, Object obj) {
      k3.o_2 currentComposer;
      switch (kind) {
         case 0:
            List items = (List)this.content;
            kotlin.jvm.functions.Function0 onAction = (kotlin.jvm.functions.Function0)this.action;
            currentComposer = (k3.o_2)composer;
            ((Integer)obj).getClass();
            ShoppingBagScreenKt.NotificationBanners(items, onAction, currentComposer, com.google.protobuf.r1_2.d(1));
            return kotlin.Unit.INSTANCE;
         // Any kind other than 0 lands here, so content must be a SizeOption and action a k3.y1_2.
         default:
            melvavex.models.Favourite.SizeOption sizeOption = (melvavex.models.Favourite.SizeOption)this.content;
            k3.s4_2 selectedState = (k3.y1_2)this.action;
            currentComposer = (k3.o_2)composer;
            int changed = (Integer)obj;
            // (changed & 3) != 2 is false only when the low two bits are exactly 2. For example, 6
            // gives false and 7 gives true.
            if (currentComposer.q(changed & 1, (changed & 3) != 2)) {
               // getValue must yield a Boolean, or the cast throws ClassCastException.
               app.favourites4.SizeSelectorSheet.SizeRow((Boolean)selectedState.getValue(), sizeOption, currentComposer, 0);
            } else {
               currentComposer.G();
            }
            return kotlin.Unit.INSTANCE;
      }
   }
}
