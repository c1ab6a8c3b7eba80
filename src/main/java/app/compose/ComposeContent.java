/*
 * Captures the arguments of one SelectionSheet.selectableListSheet call and replays them when
 * Compose invokes it with a composer and a changed value. Each invoke forwards all eleven stored
 * references in constructor order, then the composer it was given. It also passes two flag words
 * normalised by RecomposeScopeImplKt.updateChangedFlags and the stored changed value as it is.
 */
package app.compose;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import java.util.List;

public final class ComposeContent implements kotlin.jvm.functions.Function2 {
   public final kotlin.jvm.functions.Function3 body;
   /**
    * Passed to selectableListSheet as the last argument and never normalised, unlike flags and
    * size.
    */
   public final int changed;
   public final androidx.compose.ui.Modifier composer;
   public final androidx.compose.runtime.internal.ComposableLambdaImpl content;
   /**
    * The first flag word; bit 0 is added to it on each invoke before normalisation, and the stored
    * field itself is never altered.
    */
   public final int flags;
   public final kotlin.jvm.functions.Function3 footer;
   public final kotlin.jvm.functions.Function3 header;
   public final List items;
   public final String key;
   public final String label;
   public final kotlin.jvm.functions.Function1 onChange;
   public final kotlin.jvm.functions.Function0 onDispose;
   public final kotlin.jvm.functions.Function1 onValue;
   public final int size;

   public ComposeContent(androidx.compose.ui.Modifier composer, String key, kotlin.jvm.functions.Function3 header, kotlin.jvm.functions.Function3 body, kotlin.jvm.functions.Function3 footer, List items, String label, androidx.compose.runtime.internal.ComposableLambdaImpl content, kotlin.jvm.functions.Function0 onDispose, kotlin.jvm.functions.Function1 onChange, kotlin.jvm.functions.Function1 onValue, int flags, int size, int changed) {
      this.composer = composer;
      this.key = key;
      this.header = header;
      this.body = body;
      this.footer = footer;
      this.items = items;
      this.label = label;
      this.content = content;
      this.onDispose = onDispose;
      this.onChange = onChange;
      this.onValue = onValue;
      this.flags = flags;
      this.size = size;
      this.changed = changed;
   }

   @Override
   public Object invoke(Object composerArg, Object changedArg) {
      // The composer argument must be a Composer, or this cast throws ClassCastException before
      // the sheet is called.
      androidx.compose.runtime.Composer currentComposer = (androidx.compose.runtime.Composer)composerArg;
      ((Number)changedArg).intValue();
      // Bit 0 is always set on the captured flags, so 4 becomes 5; size goes through RecomposeScopeImplKt.updateChangedFlags
      // unchanged, and the changed value given to invoke is ignored.
      SelectionSheet.selectableListSheet(this.composer, this.key, this.header, this.body, this.footer, this.items, this.label, this.content, this.onDispose, this.onChange, this.onValue, currentComposer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), RecomposeScopeImplKt.updateChangedFlags(this.size), this.changed);
      return Unit.INSTANCE;
   }
}
