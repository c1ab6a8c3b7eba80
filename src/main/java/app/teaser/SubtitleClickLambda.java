/*
 * Click handler that passes a video teaser's target and title, with its MultiTeaserModule, to a
 * three-argument callback and returns Unit.
 */
package app.teaser;

import app.cms.modules.MultiTeaserModule;
import app.cms.modules.Teaser;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class SubtitleClickLambda implements Function0 {
    public final /* synthetic */ Function3 f$0;
    public final /* synthetic */ Teaser.VideoTeaser f$1;
    public final /* synthetic */ MultiTeaserModule f$2;

    public SubtitleClickLambda(Function3 function3, Teaser.VideoTeaser videoTeaser, MultiTeaserModule multiTeaserModule) {
        this.f$0 = function3;
        this.f$1 = videoTeaser;
        this.f$2 = multiTeaserModule;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Function3 function3 = this.f$0;
        Teaser.VideoTeaser videoTeaser = this.f$1;
        // The field is typed as VideoTeaser, so no cast happens; whatever the callback returns is
        // discarded.
        function3.invoke(videoTeaser.getTarget(), videoTeaser.getTitle(), this.f$2);
        return Unit.INSTANCE;
    }
}
