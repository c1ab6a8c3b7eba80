package shoppingbag.ui;

import android.webkit.WebView;

public final class ActionDispatchLambda implements ux.a_2 {
   public final int kind;
   public final Object target;

   public ActionDispatchLambda(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final Object invoke() {
      // Kinds 0 and 1 need a ux.a_2 target. Any other kind casts target to WebView and reloads it,
      // throwing ClassCastException on a mismatched target.
      switch (kind) {
         case 0:
            ((ux.a_2)this.target).invoke();
            return ex.i0_2.a;
         case 1:
            ((ux.a_2)this.target).invoke();
            return ex.i0_2.a;
         default:
            ((WebView)this.target).reload();
            return ex.i0_2.a;
      }
   }
}
