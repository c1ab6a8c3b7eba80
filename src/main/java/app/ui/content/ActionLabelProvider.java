/*
 * Wraps one of two payloads as a two-argument composable callback, with kind choosing the body.
 * Kind 0 renders a scene's entry inside the composition. Any other kind reads a RemoteAction's
 * title and returns it as a String instead of Unit.
 */
package app.ui.content;

import android.app.RemoteAction;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class ActionLabelProvider implements Function2 {
   public final int kind;
   /**
    * Holds a SinglePaneScene when kind is 0 and a RemoteAction for any other kind.
    */
   public final Object content;

   public ActionLabelProvider(Object content, int kind) {
      this.kind = kind;
      this.content = content;
   }

   @Override
   public final Object invoke(Object composer, Object p2) {
      switch (kind) {
         case 0: {
            SinglePaneScene scene = (SinglePaneScene) this.content;
            Composer chatRecyclerView = (Composer) composer;
            int changedInstance = (Integer) p2;
            // Passes true to shouldExecute unless the two low flag bits are exactly 2. For
            // example, flags 3 or 1 run the body, while flags 2 let the composer skip it through
            // skipToGroupEnd.
            if (chatRecyclerView.shouldExecute((changedInstance & 3) != 2, changedInstance & 1)) {
               scene.entry.render(chatRecyclerView, 0);
            } else {
               chatRecyclerView.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         default: {
            RemoteAction action = (RemoteAction) this.content;
            Composer chatRecyclerView = (Composer) composer;
            // The replace group brackets the title read so it has its own slot group; toString
            // needs getTitle to return a non-null value.
            chatRecyclerView.startReplaceGroup(-1376593684);
            String title = action.getTitle().toString();
            chatRecyclerView.endReplaceGroup();
            return title;
         }
      }
   }
}
