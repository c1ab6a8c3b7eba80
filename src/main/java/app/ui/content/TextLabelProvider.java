/*
 * Kind 0 renders the captured NavEntry as composable content. Any other kind returns a
 * TextClassification's label as a String, read inside its own replace group.
 */
package app.ui.content;

import android.view.textclassifier.TextClassification;
import app.entries.NavEntry;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class TextLabelProvider implements Function2 {
   public final int kind;
   public final Object target;

   public TextLabelProvider(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0: {
                NavEntry entry = (NavEntry) this.target;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                // Runs unless the two low bits are exactly 2; otherwise skipToGroupEnd keeps the
                // previous output.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    entry.render(composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                TextClassification classification = (TextClassification) this.target;
                Composer composer = (Composer) composerArg;
                composer.startReplaceGroup(950061013);
                // String.valueOf resolves to its Object overload here, so a null label yields the
                // text "null" instead of throwing.
                String label = String.valueOf(classification.getLabel());
                composer.endReplaceGroup();
                return label;
            }
        }
    }
}
