/*
 * Recomposition callback for the item bottom sheet. It keeps content, a visibility flag, a click
 * callback and caller flags, and on invoke passes them to ShoppingBagItemContent.ItemBottomSheet.
 */
package shoppingbag.ui;

public final class ContentToggleLambda implements kotlin.jvm.functions.Function2 {
   public final h2.o1_2 content;
   public final boolean visible;
   public final kotlin.jvm.functions.Function0 onClick;
   public final int changedFlags;

   public ContentToggleLambda(h2.o1_2 content, boolean visible, kotlin.jvm.functions.Function0 onClick, int changedFlags) {
      this.content = content;
      this.visible = visible;
      this.onClick = onClick;
      this.changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object composer, Object obj) {
      androidx.compose.runtime.Composer currentComposer = (androidx.compose.runtime.Composer)composer;
      ((Integer)obj).getClass();
      // The force bit is added to the stored flags, so changedFlags 2 becomes 3.
      int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
      h2.o1_2 content = this.content;
      boolean visible = this.visible;
      kotlin.jvm.functions.Function0 onClick = this.onClick;
      // visible and onClick go through exactly as captured, so the sheet shows the state from
      // construction time.
      shoppingbag.ui.ShoppingBagItemContent.ItemBottomSheet(content, visible, onClick, currentComposer, updatedFlags);
      return kotlin.Unit.INSTANCE;
   }
}
