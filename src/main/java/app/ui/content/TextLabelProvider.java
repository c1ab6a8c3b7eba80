package app.ui.content;

import android.view.textclassifier.TextClassification;
import app.entries.NavEntry;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

/**
 * Kind 0 renders the held entry. Any other kind returns the classification's label as a String.
 */
public final class TextLabelProvider implements Function2 {
   public final int kind;
   public final Object chatEntry;

   public TextLabelProvider(Object chatEntry, int kind) {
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
                if (chatRecyclerView.shouldExecute((changedInstance & 3) != 2, changedInstance & 1)) {
                    chatEntry.render(chatRecyclerView, 0);
                } else {
                    chatRecyclerView.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                TextClassification classification = (TextClassification) this.chatEntry;
                Composer chatRecyclerView = (Composer) composer;
                // The label read sits in its own replace group, so each call opens and closes
                // exactly one group.
                chatRecyclerView.startReplaceGroup(950061013);
                // String.valueOf turns a null label into the text "null" instead of throwing.
                String label = String.valueOf(classification.getLabel());
                chatRecyclerView.endReplaceGroup();
                return label;
            }
        }
    }
}
