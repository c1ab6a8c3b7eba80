/*
 * Replays a call to EntryObservers.observeKeys on the invoking composer, using the stored entries,
 * key list and two sets. It always sets bit 0 of the stored flags and ignores the changed value it
 * receives.
 */
package app.entries;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class ListsContent implements kotlin.jvm.functions.Function2 {
   public final ArrayList entries;
   public final int flags;
   public final List key;
   public final Set seen;
   public final Set state;

   public ListsContent(ArrayList entries, List key, Set seen, Set state, int flags) {
      this.entries = entries;
      this.key = key;
      this.seen = seen;
      this.state = state;
      this.flags = flags;
   }

   @Override
   public Object invoke(Object composerArg, Object changedArg) {
      androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)composerArg;
      ((Number)changedArg).intValue();
      // Stored flags 6, for example, go on as the normalised form of 7.
      EntryObservers.observeKeys(this.entries, this.key, this.seen, this.state, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
      return Unit.INSTANCE;
   }
}
