/*
 * Replays ImagePagerFullScreenKt.ImagePagerFullScreen with a captured modifier, an int, a
 * ProductCategory, a title and a dismiss callback. Two flag values are kept: invoke adjusts
 * changedFlags1, and flags is handed on unchanged as the last argument.
 */
package app.compose2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import product.category.ProductCategory;
import totalplatform.features.pdp.ui.style.components.imagepager.ImagePagerFullScreenKt;
import androidx.compose.ui.Modifier;

// Lambda hosting the full-screen image pager composable with captured parameters.
public final class ImagePagerFullScreenLambda implements Function2 {
    public final Modifier modifier;
    /**
     * Passed as the second argument of ImagePagerFullScreen, right after the modifier. The flag
     * adjustment does not touch it.
     */
    public final int changedFlags;
    public final ProductCategory pages;
    public final String title;
    public final Function0 onDismiss;
    public final int changedFlags1;
    public final int flags;

    public ImagePagerFullScreenLambda(Modifier modifier, int changedFlags, ProductCategory pages, String title, Function0 onDismiss, int changedFlags1, int flags) {
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.pages = pages;
        this.title = title;
        this.onDismiss = onDismiss;
        this.changedFlags1 = changedFlags1;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // The composer argument is used as is. The runtime changed value is unboxed and then
        // ignored.
        Composer c = (Composer) composer;
        ((Integer) changed).intValue();
        // For example, changedFlags1 2 becomes 3 before RecomposeScopeImplKt.updateChangedFlags.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags1 | 1);
        // The value handed on is exactly the constructor's flags.
        ImagePagerFullScreenKt.ImagePagerFullScreen(modifier, changedFlags, pages, title, onDismiss, c, updatedFlags, flags);
        return Unit.INSTANCE;
    }
}
