/*
 * Guards a ComposableLambdaImpl with the composer's execute-or-skip check. When it must run, the
 * lambda is called with changed flags of 0; otherwise the group is skipped to its end.
 */
package app.plp.items;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.Composer;

public final class ContentWrapperB implements Function2 {
    public final ComposableLambdaImpl content;

    public ContentWrapperB(ComposableLambdaImpl content) {
        this.content = content;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Integer) changedArg).intValue();
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            // The flags are passed boxed because the content is called through the generic
            // two-argument invoke.
            Integer changedFlags = 0;
            this.content.invoke(composer, changedFlags);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
