/*
 * Composable content lambda that builds a SheetContent from the stored flags, biometric type, tag
 * and callback. It wraps that content in a composable lambda bound to the current composer and
 * renders it inside LocaleCompose.ProvideLocale with the stored locale scope.
 */
package app.biometric.setup;

import app.biometrics.BiometricType;
import app.search.ui.SheetContent;
import app.util2.LocaleCompose;
import kotlin.Unit;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import composable.ComposableLambdaFactory;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import locale.LocaleDataProvider;
import androidx.compose.runtime.Composer;

public final class ContentSlot implements Function2 {
   public final LocaleDataProvider scope;
   public final int flags;
   public final BiometricType content;
   public final String tag;
   public final Function1 callback;

   public ContentSlot(LocaleDataProvider scope, int flags, BiometricType content, String tag, Function1 callback) {
      this.scope = scope;
      this.flags = flags;
      this.content = content;
      this.tag = tag;
      this.callback = callback;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      Composer local = (Composer)composer;
      int changedFlags = (Integer)changed;
      // The first argument is false only when the low two bits are exactly 2, so changed=2 lets
      // the composer skip while changed=3 or 0 reports a change; bit 0 is passed on as the second
      // argument.
      if (local.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
         ComposableLambdaImpl lambda = ComposableLambdaFactory.create(-2138772839, new SheetContent(flags, content, tag, callback), local);
         LocaleCompose.ProvideLocale(scope, lambda, local, 48);
      } else {
         // On skip, the composer jumps past this group, so the previous sheet output stays in
         // place.
         local.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
