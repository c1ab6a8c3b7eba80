/*
 * Runs a nested content lambda only when the composer says this group must execute, and otherwise
 * skips to the group's end.
 */
package app.plp.items;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class ContentWrapper implements Function2 {
    public final Function2 content;

    public ContentWrapper(Function2 content) {
        this.content = content;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Integer) changedArg).intValue();
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            // The inner content always gets 0 as its changed flags, whatever value this lambda
            // received.
            this.content.invoke(composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
