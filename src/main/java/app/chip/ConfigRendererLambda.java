/*
 * Replays MediaViewKt.PlayOverlay with the captured modifier and showButton flag; the stored flags
 * get bit 0 set before updateChangedFlags, so 2 becomes 3, and the changed value given to invoke
 * is unboxed but otherwise unused.
 */
package app.chip;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

// Re-invokes the play overlay composable with the captured arguments.
public final class ConfigRendererLambda implements Function2 {

    public final Modifier modifier;
    public final boolean showButton;
    public final int flags;

    public ConfigRendererLambda(Modifier modifier, boolean showButton, int flags) {
        this.modifier = modifier;
        this.showButton = showButton;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerParam, Object intParam) {
        Composer composer = (Composer) composerParam;
        ((Integer) intParam).intValue();
        MediaViewKt.PlayOverlay(
                modifier, showButton, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
        return Unit.INSTANCE;
    }
}
