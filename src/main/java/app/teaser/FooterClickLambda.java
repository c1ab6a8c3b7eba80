/*
 * Click handler passing the captured picture teaser's target and title, plus the
 * MultiTeaserModule, to the three-argument callback.
 */
package app.teaser;

import app.cms.modules.MultiTeaserModule;
import app.cms.modules.Teaser;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class FooterClickLambda implements Function0 {
    public final /* synthetic */ Function3 f$0;
    public final /* synthetic */ Teaser.PictureTeaser f$1;
    public final /* synthetic */ MultiTeaserModule f$2;

    public FooterClickLambda(Function3 function3, Teaser.PictureTeaser pictureTeaser, MultiTeaserModule multiTeaserModule) {
        this.f$0 = function3;
        this.f$1 = pictureTeaser;
        this.f$2 = multiTeaserModule;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // No cast is needed here because the field is already typed as a PictureTeaser; the
        // callback's return value is dropped and Unit returned.
        this.f$0.invoke(this.f$1.getTarget(), this.f$1.getTitle(), this.f$2);
        return Unit.INSTANCE;
    }
}
