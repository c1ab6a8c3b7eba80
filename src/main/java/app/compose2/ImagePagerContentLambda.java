/*
 * Replays a call to ImagePagerFullScreenKt.ImagePagerContent. The constructor stores that call's
 * eight arguments and its changed flags, and each invoke passes them back unchanged and in the
 * same order, along with the supplied composer.
 */
package app.compose2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import java.util.List;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.pager.PagerState;
import totalplatform.features.pdp.ui.style.components.imagepager.ImagePagerFullScreenKt;
import androidx.compose.ui.Modifier;

// Lambda hosting the full-screen image pager content with captured parameters.
public final class ImagePagerContentLambda implements Function2 {
    public final Modifier modifier;
    public final PagerState image;
    public final List items;
    public final float weight;
    public final Function0 onBack;
    public final Function0 onClose;
    public final boolean visible;
    public final String title;
    public final int changedFlags;

    public ImagePagerContentLambda(Modifier modifier, PagerState image, List items, float weight, Function0 onBack, Function0 onClose, boolean visible, String title, int changedFlags) {
        this.modifier = modifier;
        this.image = image;
        this.items = items;
        this.weight = weight;
        this.onBack = onBack;
        this.onClose = onClose;
        this.visible = visible;
        this.title = title;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object arg1, Object arg2) {
        Composer composer = (Composer) arg1;
        Integer changed = (Integer) arg2;
        // getClass only null-checks the runtime changed value. The flags handed on come from the
        // captured changedFlags.
        changed.getClass();
        int changed2 = changedFlags;
        // Bit 0 is set before updateChangedFlags, so changedFlags 6 becomes 7 and an odd value
        // such as 7 stays 7.
        int changed3 = changed2 | 1;
        int changed4 = RecomposeScopeImplKt.updateChangedFlags(changed3);
        Modifier modifier = this.modifier;
        // Arguments are positional: image is the PagerState and items the list, followed by the
        // composer and the updated flags.
        ImagePagerFullScreenKt.ImagePagerContent(modifier, image, items, weight, onBack, onClose, visible, title, composer, changed4);
        Unit unit = Unit.INSTANCE;
        return unit;
    }
}
