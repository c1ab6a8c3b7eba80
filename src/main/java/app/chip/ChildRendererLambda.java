/*
 * Re-invokes MediaViewKt.PlayButton with the captured modifier and the stored flags with bit 0
 * set, so a flags value of 0 reaches updateChangedFlags as 1.
 */
package app.chip;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

// Re-invokes the play button composable with the captured modifier.
public final class ChildRendererLambda implements Function2 {

    public final Modifier modifier;
    public final int flags;

    public ChildRendererLambda(Modifier modifier, int flags) {
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerParam, Object intParam) {
        Composer composer = (Composer) composerParam;
        ((Integer) intParam).intValue();
        // The changed value passed to invoke is unboxed but ignored; only the captured flags
        // decide what PlayButton receives.
        MediaViewKt.PlayButton(
                modifier,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(flags | 1));
        return Unit.INSTANCE;
    }
}
