package app.video2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

import pdp.PdpConfig;

import product.category.ProductCategory;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

/**
 * Draws VideoOverlay again with the captured modifier, position, category, text, config and close
 * callback.
 */
public final class VideoOverlayContent implements Function2 {
    public final Modifier modifier;
    public final int position;
    public final ProductCategory productCategory;
    public final String text;
    public final PdpConfig welviZa;
    public final Function0 onClose;

    public VideoOverlayContent(Modifier modifier, int i, ProductCategory productCategory, String str, PdpConfig welviZa, Function0 function0, int i2) {
        this.modifier = modifier;
        this.position = i;
        this.productCategory = productCategory;
        this.text = str;
        this.welviZa = welviZa;
        this.onClose = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // A fixed value goes through RecomposeScopeImplKt.updateChangedFlags here instead of the incoming flags, so this call never
        // skips.
        VideoOverlayKt.VideoOverlay(this.modifier, this.position, this.productCategory, this.text, this.welviZa, this.onClose, composer, RecomposeScopeImplKt.updateChangedFlags(7));
        return Unit.INSTANCE;
    }
}
