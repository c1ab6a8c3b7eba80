/*
 * Recomposition callback for the save-for-later button row. It keeps a modifier, two no-argument
 * callbacks and caller flags, and on each invoke passes them to
 * SaveForLaterContent.saveForLaterButtons.
 */
package shoppingbag.ui;

public final class ModifiedContentLambda implements kotlin.jvm.functions.Function2 {
   public final androidx.compose.ui.Modifier modifier;
   public final kotlin.jvm.functions.Function0 onClick;
   public final kotlin.jvm.functions.Function0 content;
   public final int changedFlags;

   public ModifiedContentLambda(androidx.compose.ui.Modifier modifier, kotlin.jvm.functions.Function0 onClick, kotlin.jvm.functions.Function0 content, int changedFlags) {
      this.modifier = modifier;
      this.onClick = onClick;
      this.content = content;
      this.changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object composer, Object obj) {
      androidx.compose.runtime.Composer currentComposer = (androidx.compose.runtime.Composer)composer;
      ((Integer)obj).getClass();
      // The stored flags gain the force bit, so 4 becomes 5.
      int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
      androidx.compose.ui.Modifier modifier = this.modifier;
      kotlin.jvm.functions.Function0 onClick = this.onClick;
      kotlin.jvm.functions.Function0 content = this.content;
      // onClick and content are both kotlin.jvm.functions.Function0, so only their position
      // separates them. This order must match the callee's parameters.
      shoppingbag.ui.SaveForLaterContent.saveForLaterButtons(modifier, onClick, content, currentComposer, updatedFlags);
      return kotlin.Unit.INSTANCE;
   }
}
