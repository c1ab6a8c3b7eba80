/*
 * One class serves two composable callbacks, chosen by kind. Kind 0 shows the notification banners
 * for a list and an action. Kind 1 draws a size-option row whose selected flag is read from a
 * MutableState. Each constructor fixes kind and fills content and action with the types its branch
 * casts back.
 */
package shoppingbag.ui;

import java.util.List;

import totalplatform.features.shoppingbag.ui.ShoppingBagScreenKt;

public final class ShoppingBagSwitchLambda implements kotlin.jvm.functions.Function2 {
   public final int kind;
   public final Object content;
   public final Object action;

   /**
    * This constructor sets kind 0: the list goes in content, and the no-argument action goes in
    * action.
    */
   public ShoppingBagSwitchLambda(List content, kotlin.jvm.functions.Function0 action, int changedFlags) {
      this.kind = 0;
      this.content = (Object)content;
      this.action = (Object)action;
   }

   /**
    * This constructor sets kind 1: the size option goes in content, and the selection state goes
    * in action.
    */
   public ShoppingBagSwitchLambda(melvavex.models.Favourite.SizeOption content, androidx.compose.runtime.MutableState action) {
      this.kind = 1;
      this.content = (Object)content;
      this.action = (Object)action;
   }

   @Override
   public final Object invoke(Object composer, Object obj) {
      androidx.compose.runtime.Composer currentComposer;
      switch (kind) {
         case 0:
            List items = (List)this.content;
            kotlin.jvm.functions.Function0 onAction = (kotlin.jvm.functions.Function0)this.action;
            currentComposer = (androidx.compose.runtime.Composer)composer;
            ((Integer)obj).getClass();
            // Kind 0 does not check whether it can skip. It always calls NotificationBanners with
            // flags from updateChangedFlags(1).
            ShoppingBagScreenKt.NotificationBanners(items, onAction, currentComposer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
            return kotlin.Unit.INSTANCE;
         // Any kind other than 0 lands here, so content must be a SizeOption and action a androidx.compose.runtime.MutableState.
         default:
            melvavex.models.Favourite.SizeOption sizeOption = (melvavex.models.Favourite.SizeOption)this.content;
            androidx.compose.runtime.State selectedState = (androidx.compose.runtime.MutableState)this.action;
            currentComposer = (androidx.compose.runtime.Composer)composer;
            // The changed argument is unboxed here, so a null value throws NullPointerException.
            int changed = (Integer)obj;
            // Low bits equal to 2, for example changed 2, make the first argument false, so the
            // composer may skip. Other values, such as 0, ask it to run the row.
            if (currentComposer.shouldExecute((changed & 3) != 2, changed & 1)) {
               // The state's value is read during composition, so the row is drawn with the
               // selection current at that moment. SizeRow gets 0 as its flags.
               app.favourites4.SizeSelectorSheet.SizeRow((Boolean)selectedState.getValue(), sizeOption, currentComposer, 0);
            } else {
               currentComposer.skipToGroupEnd();
            }
            return kotlin.Unit.INSTANCE;
      }
   }
}
