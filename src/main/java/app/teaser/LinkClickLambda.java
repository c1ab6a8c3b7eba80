/*
 * Click handler that reports a text teaser inside an AccordionBannerModule to a three-argument
 * callback as target, title and module.
 */
package app.teaser;

import app.cms.modules.AccordionBannerModule;
import app.cms.modules.Teaser;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class LinkClickLambda implements Function0 {
    public final /* synthetic */ Function3 f$0;
    public final /* synthetic */ Teaser f$1;
    public final /* synthetic */ AccordionBannerModule f$2;

    public LinkClickLambda(Function3 function3, Teaser teaser, AccordionBannerModule accordionBannerModule) {
        this.f$0 = function3;
        this.f$1 = teaser;
        this.f$2 = accordionBannerModule;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Teaser teaser = this.f$1;
        // The cast runs on each click, so a Teaser that is not a TextTeaser throws
        // ClassCastException there.
        Teaser.TextTeaser textTeaser = (Teaser.TextTeaser) teaser;
        this.f$0.invoke(textTeaser.getTarget(), textTeaser.getTitle(), this.f$2);
        return Unit.INSTANCE;
    }
}
