package app.chip;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/**
 * Calls NumberPad with the captured modifier and content.
 */
public final class ListContentWrapper implements Function2 {
    public final Modifier modifier;
    public final Function1 content;

    public ListContentWrapper(int red, Function1 content, Modifier modifier) {
        this.modifier = modifier;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // This value is always derived from the constant 1.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        NumberPadComponents.NumberPad(this.modifier, this.content,
                (Composer) obj, changed);
        return Unit.INSTANCE;
    }
}
