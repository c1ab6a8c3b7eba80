package shoppingbag.ui;

import android.webkit.WebView;

public final class ActionDispatchLambda implements kotlin.jvm.functions.Function0 {
   public final int kind;
   public final Object target;

   public ActionDispatchLambda(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final Object invoke() {
      // Kinds 0 and 1 need a kotlin.jvm.functions.Function0 target. Any other kind casts target to WebView and reloads it,
      // throwing ClassCastException on a mismatched target.
      switch (kind) {
         case 0:
            ((kotlin.jvm.functions.Function0)this.target).invoke();
            return kotlin.Unit.INSTANCE;
         case 1:
            ((kotlin.jvm.functions.Function0)this.target).invoke();
            return kotlin.Unit.INSTANCE;
         default:
            ((WebView)this.target).reload();
            return kotlin.Unit.INSTANCE;
      }
   }
}
