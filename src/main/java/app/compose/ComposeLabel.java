package app.compose;

import com.google.protobuf.r1_2;

import ex.i0_2;

public final class ComposeLabel implements ux.p_2 {
   public final int changed;
   public final ux.q_2 content;
   public final String key;
   public final ux.a_2 onDispose;

   public ComposeLabel(String key, ux.q_2 content, ux.a_2 onDispose, int changed) {
      this.key = key;
      this.content = content;
      this.onDispose = onDispose;
      this.changed = changed;
   }

   @Override
   public Object invoke(Object composerArg, Object changedArg) {
      k3.o_2 currentComposer = (k3.o_2)composerArg;
      ((Number)changedArg).intValue();
      // Bit 0 is always forced on the captured changed value before the call; the changed value
      // handed to invoke is ignored.
      SelectionSheet.sheetTitleBar(this.key, this.content, this.onDispose, currentComposer, r1_2.d(this.changed | 1));
      return i0_2.a;
   }
}
