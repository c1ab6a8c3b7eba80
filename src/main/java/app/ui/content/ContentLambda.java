/*
 * Holds two bodies chosen by kind. Kind 0 is a composable body for one NavEntry: it reads a list
 * from a MutableState and checks with a remembered EntryKeyMatcher whether any element matches the
 * entry. It turns that result into a lifecycle state and provides an observer for it through
 * Constants.LocalOwner around content that renders the entry. Any other kind ignores its arguments
 * and releases a ReleasableResource.
 */
package app.ui.content;

import androidx.lifecycle.Lifecycle;
import app.entries.NavEntry;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import java.util.Iterator;
import java.util.List;
import java.util.RandomAccess;
import lambdas.ComposableLambdas;
import androidx.compose.runtime.Composer;
import runtime.CompositionLocalProviders;
import androidx.compose.runtime.MutableState;
import sync.ReleasableResource;
import ui.effects.ChatListener;
import ui.effects.Constants;
import ui.effects.ObserverHolder;

public final class ContentLambda implements Function3 {
   // Selects which lambda body runs.
   public final int kind;
   /**
    * Holds a MutableState of a List for kind 0 and a ReleasableResource for every other kind.
    */
   public final Object content;

   public ContentLambda(Object content, int kind) {
      this.kind = kind;
      this.content = content;
   }

   @Override
   public final Object invoke(Object chatEntry, Object composer, Object p2) {
      switch (kind) {
         case 0: {
            MutableState content = (MutableState) this.content;
            NavEntry chatEntry2 = (NavEntry) chatEntry;
            Composer chatRecyclerView = (Composer) composer;
            int changedInstance = (Integer) p2;
            // The entry's changed bits are filled in only when the caller left them unset: 4 means
            // changed, 2 means unchanged.
            if ((changedInstance & 6) == 0) {
               changedInstance |= chatRecyclerView.changed(chatEntry2) ? 4 : 2;
            }

            if (chatRecyclerView.shouldExecute((changedInstance & 19) != 18, changedInstance & 1)) {
               // Reading getValue during composition ties this body to the state, so storing a new
               // list in it brings the body back.
               List chatItem = (List) content.getValue();
               // This is 1 when the entry bits read 4, meaning a new entry, so the matcher built
               // for the previous entry is replaced.
               int chat = (changedInstance & 14) == 4 ? 1 : 0;
               Object userItem = chatRecyclerView.rememberedValue();
               if (chat != 0 || userItem == Composer.Companion.getEmpty()) {
                  EntryKeyMatcher result = new EntryKeyMatcher(chatEntry2);
                  chatRecyclerView.updateRememberedValue((Object) result);
                  userItem = result;
               }

               Function1 predicate = (Function1) userItem;
               // RESUMED while the entry is still in the list, CREATED otherwise
               Lifecycle.State state = Lifecycle.State.CREATED;
               // RandomAccess lists are walked by index and others by iterator. Both stop at the
               // first match, and an empty list leaves the state at CREATED.
               if (chatItem instanceof RandomAccess) {
                  int size = chatItem.size();
                  for (int i = 0; i < size; i++) {
                     if ((Boolean) predicate.invoke(chatItem.get(i))) {
                        state = Lifecycle.State.RESUMED;
                        break;
                     }
                  }
               } else if (chatItem == null || !chatItem.isEmpty()) {
                  Iterator iterator = chatItem.iterator();
                  while (iterator.hasNext()) {
                     if ((Boolean) predicate.invoke(iterator.next())) {
                        state = Lifecycle.State.RESUMED;
                        break;
                     }
                  }
               }

               // The observer comes from ChatListener for the computed state. It is supplied as
               // LocalOwner to the ButtonLambda body, which renders the entry under it.
               ObserverHolder result = ChatListener.forState(state, chatRecyclerView);
               CompositionLocalProviders.provide(Constants.LocalOwner.provides(result), ComposableLambdas.rememberLambda(-1713684244, new ButtonLambda(chatEntry2, 0), chatRecyclerView), chatRecyclerView, 56);
               return Unit.INSTANCE;
            } else {
               chatRecyclerView.skipToGroupEnd();
               return Unit.INSTANCE;
            }
         }
         default: {
            // Releases the captured resource each time it is invoked, whatever the arguments.
            ReleasableResource resource = (ReleasableResource) this.content;
            resource.release();
            return Unit.INSTANCE;
         }
      }
   }
}
