/*
 * Replays a call to ImagePagerFullScreenKt.CloseIconButton with the modifier, back callback and
 * changed flags captured from the first call, using the composer passed to invoke.
 */
package app.compose2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import totalplatform.features.pdp.ui.style.components.imagepager.ImagePagerFullScreenKt;
import androidx.compose.ui.Modifier;

// Lambda hosting the pager close icon button composable with captured parameters.
public final class ImagePagerBackLambda implements Function2 {
    public final Modifier modifier;
    public final Function0 onBack;
    public final int changedFlags;

    public ImagePagerBackLambda(Modifier modifier, Function0 onBack, int changedFlags) {
        this.modifier = modifier;
        this.onBack = onBack;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        ((Integer) changed).intValue();
        // Bit 0 is forced on before updateChangedFlags, so changedFlags 0 becomes 1. The incoming
        // changed value is only unboxed and takes no part.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        ImagePagerFullScreenKt.CloseIconButton(modifier, onBack, c, updatedFlags);
        return Unit.INSTANCE;
    }
}
