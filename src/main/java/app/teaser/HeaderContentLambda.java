/*
 * Composable body that renders one picture teaser of a MultiCarouselModule through
 * TeaserModules.renderPictureTeaser, using the captured modifier and click callback.
 */
package app.teaser;

import app.cms.modules.MultiCarouselModule;
import app.cms.modules.Teaser;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.Modifier;

public final class HeaderContentLambda implements Function2 {
    /**
     * Module, item, modifier and callback are forwarded in this order, matching the parameter
     * order of renderPictureTeaser.
     */
    public final /* synthetic */ MultiCarouselModule module;
    public final /* synthetic */ Teaser.PictureTeaser item;
    public final /* synthetic */ Modifier modifier;
    public final /* synthetic */ Function3 onItemClick;

    public HeaderContentLambda(MultiCarouselModule module, Teaser.PictureTeaser item, Modifier modifier, Function3 onItemClick, int flags) {
        this.module = module;
        this.item = item;
        this.modifier = modifier;
        this.onItemClick = onItemClick;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // changedArg must be a non-null Integer or getClass throws, and its value is ignored.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The changed flags come from the constant 1, not from any captured value, so every call
        // passes the same updateChangedFlags(1) result.
        TeaserModules.renderPictureTeaser(this.module, this.item, this.modifier, this.onItemClick, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
