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
        int i = ((Integer) changedArg).intValue();
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            // The inner content gets zero changed flags, so it does not inherit this call's skip
            // hints.
            Integer changedFlags = 0;
            this.content.invoke(composer, changedFlags);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
