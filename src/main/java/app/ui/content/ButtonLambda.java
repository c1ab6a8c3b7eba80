/*
 * Holds two composable bodies chosen by kind. Kind 0 renders a NavEntry through its render method.
 * Any other kind draws an icon button whose click handler wraps the captured Function0. The
 * wrapper is kept in the composer's remembered slot, so it is rebuilt only when the callback
 * instance changes.
 */
package app.ui.content;

import actions.ActionContents;
import actions.ActionWrapper;
import app.entries.NavEntry;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import material.IconButtons;
import androidx.compose.runtime.Composer;

public final class ButtonLambda implements Function2 {
   public final int kind;
   public final Object chatEntry;

   public ButtonLambda(Object chatEntry, int kind) {
      this.kind = kind;
      this.chatEntry = chatEntry;
   }

   @Override
   public final Object invoke(Object composer, Object p2) {
      switch (kind) {
         case 0: {
            NavEntry chatEntry = (NavEntry) this.chatEntry;
            Composer chatRecyclerView = (Composer) composer;
            int changedInstance = (Integer) p2;
            // Uses the same skip rule as the other callbacks here: low bits equal to 2 skip, and
            // anything else renders.
            if (chatRecyclerView.shouldExecute((changedInstance & 3) != 2, changedInstance & 1)) {
               chatEntry.render(chatRecyclerView, 0);
            } else {
               chatRecyclerView.skipToGroupEnd();
            }
            return Unit.INSTANCE;
         }
         default: {
            Function0 onClick = (Function0) this.chatEntry;
            Composer chatRecyclerView = (Composer) composer;
            int changedInstance = (Integer) p2;
            if (chatRecyclerView.shouldExecute((changedInstance & 3) != 2, changedInstance & 1)) {
               // A new ActionWrapper is made when onClick differs from the last composition or
               // nothing is remembered yet (the Empty sentinel). It is then stored so later passes
               // reuse the same instance.
               boolean changed = chatRecyclerView.changed(onClick);
               Object action = chatRecyclerView.rememberedValue();
               if (changed || action == Composer.Companion.getEmpty()) {
                  action = new ActionWrapper(onClick, 0);
                  chatRecyclerView.updateRememberedValue(action);
               }
               // The remembered wrapper, not onClick itself, goes to iconButton along with the
               // ActionContents icon.
               IconButtons.iconButton((Function0) action, null, false, null, null, null, ActionContents.icon, chatRecyclerView, 1572864, 62);
            } else {
               chatRecyclerView.skipToGroupEnd();
            }
            return Unit.INSTANCE;
         }
      }
   }
}
