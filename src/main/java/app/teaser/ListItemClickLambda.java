/*
 * Click handler that hands a carousel's picture teaser to a three-argument callback as its target,
 * its title and the MultiCarouselModule.
 */
package app.teaser;

import app.cms.modules.MultiCarouselModule;
import app.cms.modules.Teaser;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class ListItemClickLambda implements Function0 {
    public final /* synthetic */ Function3 f$0;
    public final /* synthetic */ Teaser.PictureTeaser f$1;
    public final /* synthetic */ MultiCarouselModule f$2;

    public ListItemClickLambda(Function3 function3, Teaser.PictureTeaser pictureTeaser, MultiCarouselModule multiCarouselModule) {
        this.f$0 = function3;
        this.f$1 = pictureTeaser;
        this.f$2 = multiCarouselModule;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The field is already a PictureTeaser, so no cast can fail here; Unit is returned
        // whatever the callback returns.
        this.f$0.invoke(this.f$1.getTarget(), this.f$1.getTitle(), this.f$2);
        return Unit.INSTANCE;
    }
}
