package app.teaser;

import app.cms.modules.MultiCarouselModule;
import app.cms.modules.Teaser;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.Modifier;

public final class HeaderContentLambda implements Function2 {
    public final /* synthetic */ MultiCarouselModule f$0;
    public final /* synthetic */ Teaser.PictureTeaser f$1;
    public final /* synthetic */ Modifier f$2;
    public final /* synthetic */ Function3 f$3;

    public HeaderContentLambda(MultiCarouselModule multiCarouselModule, Teaser.PictureTeaser pictureTeaser, Modifier modifier, Function3 function3, int i) {
        this.f$0 = multiCarouselModule;
        this.f$1 = pictureTeaser;
        this.f$2 = modifier;
        this.f$3 = function3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // obj2 must be a non-null Integer or getClass throws, and its value is ignored.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Here the flags argument is the fixed value 1 rather than a captured int.
        TeaserModules.renderPictureTeaser(this.f$0, this.f$1, this.f$2, this.f$3, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
