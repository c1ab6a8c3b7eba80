/*
 * One class serves two recomposition callbacks, chosen by kind. Kind 0 redraws the edit-item
 * action row from a modifier and two actions. Kind 1 redraws the JalviVo quick-buy sheet from its
 * state, callbacks and content. Both branches force recomposition by ORing the stored flags with 1
 * before updateChangedFlags.
 */
package shoppingbag.ui;

import app.quickadd.QuickBuyJalviVoSheetKt;

public final class ModeSwitchLambda implements kotlin.jvm.functions.Function2 {
   /**
    * Set to 0 by the modifier constructor and 1 by the JalviVo constructor. subject, first and
    * second are cast back by kind, so each constructor must keep them paired.
    */
   public final int kind;
   public final int changedFlags;
   public final Object subject;
   public final Object first;
   public final Object second;

   /**
    * Stores the modifier and the two actions in the untyped slots, in the order the kind 0 branch
    * casts them back: subject, then first, then second.
    */
   public ModeSwitchLambda(androidx.compose.ui.Modifier modifier, kotlin.jvm.functions.Function0 first, kotlin.jvm.functions.Function0 second, int changedFlags) {
      this.kind = 0;
      this.subject = (Object)modifier;
      this.first = (Object)first;
      this.second = (Object)second;
      this.changedFlags = changedFlags;
   }

   /**
    * Stores state, callbacks and content in subject, first and second, matching the casts in the
    * default branch.
    */
   public ModeSwitchLambda(jalvivo.JalviVoState jalviVoState, recommendations.JalviVoCallbacks jalviVoCallbacks, recommendations.JalviVoContent jalviVoContent, int changedFlags) {
      this.kind = 1;
      this.subject = (Object)jalviVoState;
      this.first = (Object)jalviVoCallbacks;
      this.second = (Object)jalviVoContent;
      this.changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object composer, Object obj) {
      androidx.compose.runtime.Composer currentComposer;
      switch (kind) {
         case 0:
            androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier)this.subject;
            kotlin.jvm.functions.Function0 firstAction = (kotlin.jvm.functions.Function0)this.first;
            kotlin.jvm.functions.Function0 secondAction = (kotlin.jvm.functions.Function0)this.second;
            currentComposer = (androidx.compose.runtime.Composer)composer;
            ((Integer)obj).getClass();
            // The two actions go to editItemActions in the order they were given to the
            // constructor, so swapping them at construction swaps their roles.
            shoppingbag.ui.ShoppingBagItemsKt2.editItemActions(modifier, firstAction, secondAction, currentComposer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
            return kotlin.Unit.INSTANCE;
         // Every kind other than 0 takes this path, so the fields must hold the JalviVo types.
         default:
            jalvivo.JalviVoState state = (jalvivo.JalviVoState)this.subject;
            recommendations.JalviVoCallbacks callbacks = (recommendations.JalviVoCallbacks)this.first;
            recommendations.JalviVoContent content = (recommendations.JalviVoContent)this.second;
            currentComposer = (androidx.compose.runtime.Composer)composer;
            ((Integer)obj).getClass();
            // Same flag handling as kind 0. For example, changedFlags 8 is passed on as 9.
            QuickBuyJalviVoSheetKt.jalviVoSheet(state, callbacks, content, currentComposer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
            return kotlin.Unit.INSTANCE;
      }
   }
}
