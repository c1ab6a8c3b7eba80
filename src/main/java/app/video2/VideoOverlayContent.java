/*
 * Composable body that replays a VideoOverlay call with the captured modifier, position, product
 * category, text, welviZa config and close action, using the composer it receives. invoke does not
 * read the incoming changed-flags value and returns Unit once the overlay call finishes.
 */
package app.video2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

import pdp.PdpConfig;

import product.category.ProductCategory;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

public final class VideoOverlayContent implements Function2 {
    public final Modifier modifier;
    public final int position;
    public final ProductCategory productCategory;
    public final String text;
    public final PdpConfig welviZa;
    /**
     * onClose is handed to VideoOverlay unchanged; this class never calls it itself.
     */
    public final Function0 onClose;

    public VideoOverlayContent(Modifier modifier, int position, ProductCategory productCategory, String text, PdpConfig welviZa, Function0 onClose, int flags) {
        this.modifier = modifier;
        this.position = position;
        this.productCategory = productCategory;
        this.text = text;
        this.welviZa = welviZa;
        this.onClose = onClose;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // A fixed value goes through RecomposeScopeImplKt.updateChangedFlags here instead of the incoming flags, so this call never
        // skips.
        VideoOverlayKt.VideoOverlay(this.modifier, this.position, this.productCategory, this.text, this.welviZa, this.onClose, composer, RecomposeScopeImplKt.updateChangedFlags(7));
        return Unit.INSTANCE;
    }
}
