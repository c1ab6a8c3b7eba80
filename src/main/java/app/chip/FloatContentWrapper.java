/*
 * Repeats a DeleteButton call with the captured modifier, float value and content action each time
 * it is invoked with a Composer.
 */
package app.chip;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class FloatContentWrapper implements Function2 {
    public final Modifier modifier;
    public final float value;
    /**
     * A plain Function0, handed to DeleteButton as it stands.
     */
    public final Function0 content;
    public final int flags;

    public FloatContentWrapper(Modifier modifier, float value, Function0 content, int flags) {
        this.modifier = modifier;
        this.value = value;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // flags with its low bit set feeds updateChangedFlags, so 2 becomes 3. invoke's own second
        // argument plays no part.
        int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        ChipComponents.DeleteButton(
                this.modifier, this.value, this.content,
                (Composer) obj, changed);
        return Unit.INSTANCE;
    }
}
